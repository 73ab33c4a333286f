/*
 * Tests the coupon-package purchase screen. setUp creates the server folder, logs in and adds the
 * payment configuration. open() sets the package offer and the account balance replies, builds the
 * activity and idles until both have loaded. payWith taps submit, picks a payment row in the
 * latest dialog, idles, then taps 确认支付 in the confirmation dialog.
 */
package com.cytavel.userbundle.ticket;

import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.idle;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ticket.TicketBuyActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicketBuyActivityTest {

  /**
   * A single package k1 priced 9.9: its packageId goes into the Ali pre-order, and the offer's
   * configId cfg1 into a balance purchase.
   */
  private static final String OFFER = "{\"configId\":\"cfg1\",\"type\":2,\"mainTitle\":\"电单车骑行券包\","
      + "\"packages\":[{\"packageId\":\"k1\",\"price\":\"9.9\",\"originPrice\":\"20\",\"desc\":\"4张5元券\"}]}";

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() throws Exception {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    server.payConfig();
  }

  private Activity open(String offer, double balance) throws Exception {
    server.data("user.coupon.conponPackageConfig", offer);
    server.data("user.account.getFundsInfo", "{\"accountBalance\":" + balance + "}");
    Activity activity = Robolectric.buildActivity(TicketBuyActivity.class).setup().get();
    idle();
    return activity;
  }

  private static void payWith(Activity activity, int row) {
    activity.findViewById(R.id.submit).performClick();
    ShadowDialog.getLatestDialog().findViewById(row).performClick();
    idle();
    clickInDialog("确认支付");
  }

  @Test
  public void unpaidPackageOrderShowsTheFailureAndLowBalanceIsOffered() throws Exception {
    // A balance of 5 is below the 9.9 price; this test pays through the Ali row.
    Activity activity = open(OFFER, 5);
    assertTrue(texts(activity).contains("电单车骑行券包"));

    payWith(activity, R.id.paytype_ali_rlt);

    String order = sent("user.deposit.aliPreOrder");
    // The pre-order carries the package id and type 30; no payment completes in the test, so the
    // screen ends in the 券包购买失败 dialog.
    assertTrue(order.contains("\"couponPackageId\":\"k1\"") && order.contains("\"type\":30"));
    assertTrue(dialogTexts().contains("券包购买失败"));
  }

  @Test
  public void balanceBuyRefusedWith3101ExplainsThePackageIsUnavailable() throws Exception {
    // The failure is set before the screen opens, so the balance purchase receives code 3101,
    // which the screen turns into its own unavailable-package text.
    server.fail("user.coupon.purchaseCouponPackage", 3101, "");
    Activity activity = open(OFFER, 50);

    payWith(activity, R.id.paytype_balance_rlt);

    assertTrue(sent("user.coupon.purchaseCouponPackage").contains("\"couponPackageConfigId\":\"cfg1\""));
    assertTrue(dialogTexts().contains("当前券包暂不可购买，请稍后再试"));
  }

  @Test
  public void expiredOfferHidesThePackages() throws Exception {
    // An expired offer hides the package list and toasts its expiredCopy text.
    Activity activity = open("{\"expired\":true,\"expiredCopy\":\"活动已结束\"}", 5);

    assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
    assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
  }
}
