/*
 * Tests the wallet screen: the funds shown from user.account.getFundsInfo, the rows that open
 * other screens, the deposit row's branches for refund, debt and a frozen account, and the deposit
 * label for each account status. setUp gives each test a fresh server folder and logs in. open()
 * writes the funds reply, builds the activity and idles until it has loaded. started() pops the
 * next started activity, so each call reads one launch.
 */
package com.cytavel.userbundle.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.coupon.MyCouponActivity;
import com.cytavel.userbundle.business.deposit.refundexplain.RefundExplainActivity;
import com.cytavel.userbundle.business.ridecard.buy.RideCardBuyActivity;
import com.cytavel.userbundle.business.ridecard.myridecard.MyRideCardActivity;
import com.cytavel.userbundle.business.wallet.home.MyWalletNewActivity;
import com.cytavel.userbundle.business.wallet.persondetail.PersonDetailActivity;
import com.cytavel.userbundle.business.zmmyguide.GuideZmmyActivity;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

  private JobTestSupport server;

  @Before
  public void setUp() throws Exception {
    server = new JobTestSupport(Files.createTempDirectory("server").toFile());
    JobTestSupport.login();
  }

  /**
   * more is appended as raw JSON and must begin with a comma; the red-packet balance is always
   * 3.2.
   */
  private MyWalletNewActivity open(int status, double balance, int deposit, String more) throws Exception {
    server.data("user.account.getFundsInfo", "{\"accountStatus\":" + status + ",\"accountBalance\":" + balance
        + ",\"deposit\":" + deposit + ",\"redPacketBalance\":\"3.2\"" + more + "}");
    MyWalletNewActivity activity = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
    JobTestSupport.idle();
    return activity;
  }

  private String started(MyWalletNewActivity activity) {
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void walletShowsTheFundsAndOpensItsRows() throws Exception {
    // Status 1 with balance 12.5 and deposit 299: aliPayAgreementOpen false shows 未开通, and the
    // card with status 3 has no canBuy.
    MyWalletNewActivity activity = open(1, 12.5, 299, ",\"aliPayAgreementOpen\":false,"
        + "\"rideCardList\":[{\"platform\":0,\"cardStatus\":3}]");
    String texts = JobTestSupport.texts(activity);
    assertTrue(texts, texts.contains("12.5元\n") && texts.contains("3.2\n") && texts.contains("未开通\n")
        && texts.contains("押金299元\n"));
    // Loading the wallet must launch no screen on its own.
    assertNull("nothing opens by itself", shadowOf(activity).getNextStartedActivity());

    JobTestSupport.click(activity.getWindow().getDecorView(), "明细");
    assertEquals(PersonDetailActivity.class.getName(), started(activity));
    activity.findViewById(R.id.layout_coupons).performClick();
    assertEquals(MyCouponActivity.class.getName(), started(activity));
    JobTestSupport.idle();
    // the ride-card row as a whole opens the user's own card
    ((View) JobTestSupport.find(activity.getWindow().getDecorView(), "我的骑行卡").getParent()).performClick();
    assertEquals(MyRideCardActivity.class.getName(), started(activity));

    // a card that can be renewed opens the buy screen, and the wallet's loading ends
    server.data("user.monthcard.package", "{\"cardPackages\":[]}");
    // canBuy true switches the ride-card row from opening the user's card to opening the buy
    // screen.
    activity = open(1, 0, 0, ",\"rideCardList\":[{\"platform\":0,\"cardStatus\":3,\"canBuy\":true}]");
    activity.findViewById(R.id.wallet_ride_card).performClick();
    JobTestSupport.idle();
    assertEquals(RideCardBuyActivity.class.getName(), started(activity));
    assertFalse("loading ends", ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void depositRowExplainsTheRefundOrGuidesToZhima() throws Exception {
    // A zmxyScore of 0 leads the deposit row to the refund explanation, while 700 leads it to the
    // Zhima guide.
    server.data("user.refund.zmxyInfo", "{\"zmxyScore\":0,\"refundText\":\"退押金后骑行卡失效\"}");
    MyWalletNewActivity activity = open(1, 0, 299, "");
    activity.findViewById(R.id.mywallet_deposit_llt).performClick();
    JobTestSupport.idle();
    assertEquals(RefundExplainActivity.class.getName(), started(activity));

    server.data("user.refund.zmxyInfo", "{\"zmxyScore\":700}");
    activity = open(1, 0, 299, "");
    activity.findViewById(R.id.mywallet_deposit_llt).performClick();
    JobTestSupport.idle();
    assertEquals(GuideZmmyActivity.class.getName(), started(activity));
  }

  @Test
  public void depositRowWithDebtOffersThePayAndFrozenOffersService() throws Exception {
    server.data("user.deposit.configInfo", "{\"aliAction\":\"user.deposit.aliPreOrder\"}")
        .data("user.deposit.aliPreOrder", "{\"orderStr\":\"o-1\"}");
    // A balance of -3.5 is a debt: the deposit row asks for 3.5 to be paid first, and the
    // pre-order amount is sent as the string "3.5".
    MyWalletNewActivity activity = open(1, -3.5, 299, "");
    activity.findViewById(R.id.mywallet_deposit_llt).performClick();
    assertTrue(JobTestSupport.dialogTexts().contains("您有3.5元欠款未支付，请先支付"));
    JobTestSupport.clickInDialog("去支付");
    ShadowDialog.getLatestDialog().findViewById(R.id.pay_submit_tv).performClick();
    JobTestSupport.idle();
    assertTrue(JobTestSupport.sent("user.deposit.aliPreOrder").contains("\"amount\":\"3.5\""));
    // No payment result comes back in the test, so the screen reports 支付失败.
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

    // Status -3 is a frozen account, which blocks refunds through a dialog.
    activity = open(-3, 0, 299, "");
    activity.findViewById(R.id.mywallet_deposit_llt).performClick();
    assertTrue(JobTestSupport.dialogTexts().contains("账户冻结期间无法退款"));
  }

  @Test
  public void depositLabelFollowsTheAccountStatus() throws Exception {
    String zhima = ",\"inFreeDeptType\":4,\"surplusFreeDepDay\":10";
    // Each case is status, deposit, extra JSON and expected label. Statuses -1 and -2 with
    // inFreeDeptType 4 show Zhima deposit-free; -4 shows the amount only when the deposit is above
    // 0; 0 and 3 show the amount.
    Object[][] cases = {{-1, 0, "", "未缴纳押金"}, {-1, 0, zhima, "芝麻信用免押"}, {-2, 0, zhima, "芝麻信用免押"},
        {0, 99, "", "押金99元"}, {3, 99, "", "押金99元"}, {-4, 0, "", "未缴纳押金"}, {-4, 99, "", "押金99元"}};
    for (Object[] c : cases) {
      // The balance is fixed at 1, so only status, deposit and the extra fields vary.
      MyWalletNewActivity activity = open((Integer) c[0], 1, (Integer) c[1], (String) c[2]);
      assertEquals("status " + c[0], c[3], activity.<TextView>findViewById(R.id.mywallet_deposit_tv)
          .getText().toString());
    }
  }
}
