/*
 * Robolectric tests of the wallet top-up flow. Each test seeds server answers through
 * JobTestSupport, lets the payment router activity choose a page from the city's top-up offer, and
 * clicks "去充值". It then checks the request that was sent and the resulting dialog, toast or next
 * activity. setUp logs in, sets the city code and seeds funds info and pay config before any
 * activity is built.
 */
package com.cytavel.userbundle.wallet;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.idle;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.PaymentDiscountNewActivity;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.business.wallet.walletpay.WalletPayActivity;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.dalbelio.module.pay.CarkeyPayModuleCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() throws Exception {
    // The support object is built over the rule's temporary folder, which JUnit creates fresh for
    // each test and deletes afterwards.
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    // A system property is JVM-wide, so tearDown clears it to keep it from reaching other tests.
    System.setProperty("userbundle.cityCode", "021");
    // depositChoice "10,20,50" is the list whose first entry, 10, the ended-offer test expects the
    // plain top-up page to order.
    server.data("user.account.getFundsInfo", "{\"accountStatus\":1,\"depositChoice\":\"10,20,50\"}");
    server.payConfig();
  }

  @After
  public void tearDown() {
    System.clearProperty("userbundle.cityCode");
  }

  /** The router asks for the city's top-up offer and opens the page that fits it. */
  private Activity jumpTo(String offer) throws Exception {
    server.data("user.deposit.activity", offer);
    // The router is fully set up, and idle() lets its offer request finish. It must then have
    // finished itself after starting the page that fits the offer.
    Activity jump = Robolectric.buildActivity(PaymentJumpActivity.class).setup().get();
    idle();
    assertTrue(jump.isFinishing());
    Intent next = shadowOf(jump).getNextStartedActivity();
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
    Activity page = Robolectric.buildActivity(type, next).setup().get();
    idle();
    return page;
  }

  @Test
  public void discountTopUpPaysTheFirstRuleAndShowsTheUnpaidFailure() throws Exception {
    // With two rules, the first one (money 50) is expected in the order as "amount":"50" with
    // "type":1.
    Activity page = jumpTo("{\"enable\":true,\"account\":12.5,\"rules\":[{\"money\":50,\"discount\":10},"
        + "{\"money\":100,\"discount\":30}]}");
    assertEquals(PaymentDiscountNewActivity.class, page.getClass());

    click(page.getWindow().getDecorView(), "去充值");

    String order = sent("user.deposit.aliPreOrder");
    assertTrue(order.contains("\"amount\":\"50\"") && order.contains("\"type\":1"));
    // The pay module is left at its not-paid answer here, so the page ends with the failure dialog
    // instead of the success page.
    assertTrue(dialogTexts().contains("支付失败，请重试"));
  }

  @Test
  public void paidTopUpWhoseFundsReloadIsEmptyStillShowsTheSuccessPage() throws Exception {
    Activity page = jumpTo("{\"enable\":true,\"account\":12.5,\"rules\":[{\"money\":50,\"discount\":10}]}");
    // After a paid top-up, the funds reload now answers code 0 with no funds fields, and the
    // success page must still be started.
    server.answer("user.account.getFundsInfo", "{\"code\":0}");
    new JobTestSupport(folder.getRoot()); // drops the funds the page left in the 5-second cache
    CarkeyPayModuleCore.answerWith(CarkeyPayModuleCore.RESULT_PAID);
    try {
      click(page.getWindow().getDecorView(), "去充值");
    } finally {
      // The not-paid answer is restored in finally, so a failing click cannot leave the paid
      // answer in place for later tests.
      CarkeyPayModuleCore.answerWith(CarkeyPayModuleCore.RESULT_NOT_PAID);
    }
    assertEquals(SuccessShowMsgActivity.class.getName(),
        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void endedOfferFallsBackToPlainTopUpWithTheFirstAmountFromTheCachedFunds() throws Exception {
    // vip=1 is written to the "sp_function_test" preferences before the page opens. The member
    // row's click is then expected to start a link ending in vip?channel=czybar.
    RuntimeEnvironment.getApplication().getSharedPreferences("sp_function_test", 0).edit().putInt("vip", 1).commit();
    // An offer with enable false makes the router fall back to WalletPayActivity and show the
    // ended-offer toast.
    Activity page = jumpTo("{\"enable\":false}");
    assertEquals(WalletPayActivity.class, page.getClass());
    assertEquals("充值优惠活动已结束", ShadowToast.getTextOfLatestToast());
    page.findViewById(R.id.wallet_member_llt).performClick();
    idle();
    assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("vip?channel=czybar"));

    click(page.getWindow().getDecorView(), "去充值");

    assertTrue(sent("user.deposit.aliPreOrder").contains("\"amount\":\"10\""));
  }

  @Test
  public void discountPageWithoutAnAmountSendsNothing() throws Exception {
    // An enabled offer with account 0 and an empty rules list leaves no amount to pay. The click
    // must only toast an error and send no configInfo request.
    Activity page = jumpTo("{\"enable\":true,\"account\":0,\"rules\":[]}");

    click(page.getWindow().getDecorView(), "去充值");

    assertEquals("支付出错，请重试", ShadowToast.getTextOfLatestToast());
    assertNull(sent("user.deposit.configInfo"));
  }
}
