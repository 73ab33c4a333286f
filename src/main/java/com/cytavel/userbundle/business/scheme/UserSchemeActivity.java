/*
 * Maps a scheme path to the screen it should open. getSchemeIntent switches on the path: most
 * cases return a plain Intent for one activity. The coupon, discount-pay, lift-house, ticket and
 * customer-service cases instead call private builders that read query parameters from the Uri
 * this activity was started with and copy them into extras. Paths not listed yield null.
 */
package com.cytavel.userbundle.business.scheme;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.scheme.SchemeActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.business.changemobile.ChangeMobileActivity;
import com.cytavel.userbundle.business.coupon.MyCouponActivity;
import com.cytavel.userbundle.business.credit.history.CreditListActivity;
import com.cytavel.userbundle.business.credit.home.MyCreditActivity;
import com.cytavel.userbundle.business.deleteaccount.rule.DeleteAccountRuleActivity;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.deposit.refund.RefundActivity;
import com.cytavel.userbundle.business.lifthouse.LiftHouseJumpActivity;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.business.ridecard.renewalsjump.FreeDepositCardRenewalsJumpActivity;
import com.cytavel.userbundle.business.ridehistory.history.RideHistoryActivity;
import com.cytavel.userbundle.business.ridehistory.service.RideHistoryServiceActivity;
import com.cytavel.userbundle.business.sobot.SobotJumpActivity;
import com.cytavel.userbundle.business.ticket.TicketBuyActivity;
import com.cytavel.userbundle.business.wallet.home.MyWalletNewActivity;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.business.wallet.walletdetail.WalletDetailActivity;
import com.cytavel.userbundle.business.wallet.walletpay.WalletPayActivity;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class UserSchemeActivity extends SchemeActivity {

  @Override
  public Intent getSchemeIntent(String path, String adSource) {
    Intent intent;
    switch (path) {
      case "/wallet":
        intent = new Intent(this, MyWalletNewActivity.class);
        return intent;
      case "/wallet_detail":
        intent = new Intent(this, WalletDetailActivity.class);
        return intent;
      case "/wallet_pay":
        intent = new Intent(this, WalletPayActivity.class);
        return intent;
      case "/wallet_pay_discount":
        return buildPaymentJumpIntent();
      case "/coupon":
        return buildCouponIntent();
      case "/deposit":
        return new Intent(this, RefundActivity.class);
      case "/credit":
        return new Intent(this, MyCreditActivity.class);
      case "/credit_detail":
        return new Intent(this, CreditListActivity.class);
      case "/ride_list":
        return new Intent(this, RideHistoryActivity.class);
      case "/ride_history_service":
        return new Intent(this, RideHistoryServiceActivity.class);
      case "/deposit_pay":
        return DepositPayLauncher.buildIntent(this);
      // Same target as /deposit_pay; the only difference is the adSource extra.
      case "/first_deposit_pay":
        intent = DepositPayLauncher.buildIntent(this);
        intent.putExtra("adSource", adSource);
        return intent;
      case "/ride_card_buy":
        // The page-view event is logged with adSource whenever this path resolves, before the
        // intent is returned.
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_RIDE_CARD_RENEW.andAdSource(adSource));
        return new Intent(this, RideCardBuyJumpActivity.class);
      case "/hello_life_house":
        return buildLiftHouseIntent();
      case "/ticket_buy":
        intent = buildTicketBuyIntent();
        intent.putExtra("adSource", adSource);
        return intent;
      case "/buy_card_renew":
        return new Intent(this, FreeDepositCardRenewalsJumpActivity.class);
      case "/sobot":
        return buildSobotIntent();
      case "/change_phone_number":
        return new Intent(this, ChangeMobileActivity.class);
      case "/cancellation_account":
        return new Intent(this, DeleteAccountRuleActivity.class);
    }
    // Unmatched paths return null, and handling that is left to the caller.
    return null;
  }

  /**
   * A present bikeType selects the tab, so bikeType=2 gives tabIndex 2, and valid is always true.
   * A non-numeric bikeType makes Integer.valueOf throw NumberFormatException out of this method.
   */
  private Intent buildCouponIntent() {
    Intent intent = new Intent(this, MyCouponActivity.class);
    Uri uri = getIntent().getData();
    String bikeType = uri.getQueryParameter("bikeType");
    if (!TextUtils.isEmpty(bikeType)) {
      intent.putExtra("tabIndex", Integer.valueOf(bikeType));
    }
    intent.putExtra("valid", true);
    return intent;
  }

  private Intent buildPaymentJumpIntent() {
    Intent intent = new Intent(this, PaymentJumpActivity.class);
    Uri uri = getIntent().getData();
    // getBooleanQueryParameter reads "false" or "0" as false and any other present value as true,
    // and uses the default true when the parameter is absent; so ?isShowMessage=0 turns the
    // message off and omitting it keeps it on.
    intent.putExtra("isShowMessage", uri.getBooleanQueryParameter("isShowMessage", true));
    return intent;
  }

  /**
   * Works on the raw Uri string rather than on parsed parameters. A redirectUrl wins: the text
   * after the first "redirectUrl=" becomes the target as is, with no decoding and with any later
   * parameters still attached, and the type is 0. Otherwise redirectType is read up to the next
   * '&': for ?redirectType=3&x=1 the split gives "3&x=1", then "3", so the type is 3. A
   * non-numeric type is swallowed, and the fallback with no URL and type 0 is returned.
   */
  private Intent buildLiftHouseIntent() {
    String link = getIntent().getData().toString();
    if (!TextUtils.isEmpty(link)) {
      // Spaces are stripped before splitting, so a space inside a value is dropped rather than
      // ending it.
      String[] split = link.replaceAll(" ", "").split("redirectUrl=");
      if (split.length > 1) {
        return LiftHouseJumpActivity.createIntent(this, split[1], 0);
      }
      split = link.replaceAll(" ", "").split("redirectType=");
      if (split.length > 1) {
        try {
          int type = Integer.parseInt(split[1].split("&")[0]);
          return LiftHouseJumpActivity.createIntent(this, null, type);
        } catch (Exception ignored) {
        }
      }
    }
    return LiftHouseJumpActivity.createIntent(this, null, 0);
  }

  /**
   * bikeType becomes the integer type extra and throws on a non-numeric value, as in the coupon
   * builder. configId is null when couponGroupGuid is absent.
   */
  private Intent buildTicketBuyIntent() {
    Intent intent = new Intent(this, TicketBuyActivity.class);
    Uri uri = getIntent().getData();
    String bikeType = uri.getQueryParameter("bikeType");
    if (!TextUtils.isEmpty(bikeType)) {
      intent.putExtra("type", Integer.valueOf(bikeType));
    }
    intent.putExtra("configId", uri.getQueryParameter("couponGroupGuid"));
    return intent;
  }

  /**
   * Each parameter is copied only when non-empty, so the target sees a missing extra instead of an
   * empty or null string.
   */
  private Intent buildSobotIntent() {
    Intent intent = new Intent(this, SobotJumpActivity.class);
    Uri uri = getIntent().getData();
    String receptionistId = uri.getQueryParameter("receptionistId");
    String skillSetId = uri.getQueryParameter("skillSetId");
    String robotFlag = uri.getQueryParameter("robotFlag");
    if (!TextUtils.isEmpty(receptionistId)) {
      intent.putExtra("receptionistId", receptionistId);
    }
    if (!TextUtils.isEmpty(skillSetId)) {
      intent.putExtra("skillSetId", skillSetId);
    }
    if (!TextUtils.isEmpty(robotFlag)) {
      intent.putExtra("robotFlag", robotFlag);
    }
    return intent;
  }
}
