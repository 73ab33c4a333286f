/*
 * Drives the scheme-link activity under Robolectric with VIEW intents and checks which screen each
 * link path forwards to and which extras it carries. follow() builds and sets up
 * UserSchemeActivity, requires it to be finishing, and returns the next intent it started, or null
 * when it started nothing. The routing test walks the ROUTES table. The second test checks how
 * query parameters are renamed or converted into extras on the target intent.
 */
package com.cytavel.userbundle.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cytavel.userbundle.business.scheme.UserSchemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSchemeTest {

  /**
   * Each row pairs a link path with the target class name relative to
   * com.cytavel.userbundle.business; both deposit-pay paths map to the same DepositPayNewActivity.
   */
  private static final String[][] ROUTES = {
      {"/wallet", "wallet.home.MyWalletNewActivity"},
      {"/wallet_detail", "wallet.walletdetail.WalletDetailActivity"},
      {"/wallet_pay", "wallet.walletpay.WalletPayActivity"},
      {"/wallet_pay_discount", "wallet.payjump.PaymentJumpActivity"},
      {"/coupon", "coupon.MyCouponActivity"},
      {"/deposit", "deposit.refund.RefundActivity"},
      {"/credit", "credit.home.MyCreditActivity"},
      {"/credit_detail", "credit.history.CreditListActivity"},
      {"/ride_list", "ridehistory.history.RideHistoryActivity"},
      {"/ride_history_service", "ridehistory.service.RideHistoryServiceActivity"},
      {"/deposit_pay", "deposit.pay.DepositPayNewActivity"},
      {"/first_deposit_pay", "deposit.pay.DepositPayNewActivity"},
      {"/ride_card_buy", "ridecard.buyjump.RideCardBuyJumpActivity"},
      {"/hello_life_house", "lifthouse.LiftHouseJumpActivity"},
      {"/ticket_buy", "ticket.TicketBuyActivity"},
      {"/buy_card_renew", "ridecard.renewalsjump.FreeDepositCardRenewalsJumpActivity"},
      {"/sobot", "sobot.SobotJumpActivity"},
      {"/change_phone_number", "changemobile.ChangeMobileActivity"},
      {"/cancellation_account", "deleteaccount.rule.DeleteAccountRuleActivity"},
  };

  private static Intent follow(String link) {
    Activity scheme = Robolectric.buildActivity(UserSchemeActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    // The scheme activity has to finish during setup for every path, including the unknown one, so
    // it never stays on screen.
    assertTrue(scheme.isFinishing());
    return shadowOf(scheme).getNextStartedActivity();
  }

  @Test
  public void everyPathOpensItsScreen() {
    for (String[] route : ROUTES) {
      // Every route gets an extra adSource query, which shows that unrelated parameters do not
      // change the routing.
      Intent next = follow("cytavel://app.example" + route[0] + "?adSource=push");
      // The path is the assertion message, so a failing row names its own link.
      assertEquals(route[0], "com.cytavel.userbundle.business." + route[1],
          next.getComponent().getClassName());
    }
    // An unknown path starts nothing, so getNextStartedActivity, and with it follow, returns null.
    assertEquals(null, follow("cytavel://app.example/unknown"));
  }

  @Test
  public void queryValuesReachTheScreens() {
    Intent ticket = follow("cytavel://app.example/ticket_buy?bikeType=1&couponGroupGuid=g1");
    // bikeType=1 arrives as the int extra "type", and couponGroupGuid is renamed to "configId";
    // the default 2 could only be returned if the extra were absent.
    assertEquals(1, ticket.getIntExtra("type", 2));
    assertEquals("g1", ticket.getStringExtra("configId"));
    Intent coupon = follow("cytavel://app.example/coupon?bikeType=2");
    // On the coupon route, bikeType=2 selects tab index 2, and the screen is also told to show
    // valid coupons.
    assertEquals(2, coupon.getIntExtra("tabIndex", 0));
    assertTrue(coupon.getBooleanExtra("valid", false));
    assertEquals("ad1",
        follow("cytavel://app.example/first_deposit_pay?adSource=ad1").getStringExtra("adSource"));
    // The redirect URL is not encoded, yet it reaches the screen with its colon and slashes
    // intact.
    assertEquals("https://x.example/p", follow(
        "cytavel://app.example/hello_life_house?redirectUrl=https://x.example/p")
        .getStringExtra("redirectUrl"));
    Intent sobot = follow("cytavel://app.example/sobot?skillSetId=s1&robotFlag=1");
    assertEquals("s1", sobot.getStringExtra("skillSetId"));
    assertEquals("1", sobot.getStringExtra("robotFlag"));
    // The text "false" becomes a boolean extra; the default true makes a missing extra fail the
    // check.
    assertTrue(!follow("cytavel://app.example/wallet_pay_discount?isShowMessage=false")
        .getBooleanExtra("isShowMessage", true));
  }
}
