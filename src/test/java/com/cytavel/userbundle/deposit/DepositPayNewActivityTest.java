/*
 * Robolectric tests of the plain deposit screen. setUp stores a token and login info and writes
 * one JSON reply file per action into the temporary folder. It then opens the activity, which
 * requests funds and pay config and later uses the pre-order action named in that config. The
 * tests cover an unpaid result, a free-card package ordered with type 24, and an Alipay auth
 * followed by a refused free-deposit application that opens the fail page. The last test covers a
 * paid result, which triggers a fresh funds request and stores a pending flag. tearDown resets
 * CarkeyPayModuleCore so a paid answer does not reach the next test.
 */
package com.cytavel.userbundle.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;
import com.cytavel.userbundle.business.deposit.payfail.DepositPayFailActivity;
import com.dalbelio.module.pay.CarkeyPayModuleCore;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Plain deposit: funds, pay config, the pre-order of the chosen pay type, the pay result. */
@RunWith(RobolectricTestRunner.class)
public class DepositPayNewActivityTest {

  /**
   * One action.json per action lives here, and each file is the body returned for that action.
   */
  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private DepositPayNewActivity activity;

  @Before
  public void setUp() throws Exception {
    // Only built over the folder; answer(...) writes its replies into the same root.
    new JobTestSupport(server.getRoot());
    // commit() writes synchronously, so the token is in place before the activity is built.
    RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE).edit()
        .putString("token", "t").putString("login_info", "{\"token\":\"t\",\"key\":\"k\"}").commit();
    answer("user.account.getFundsInfo", "{\"code\":0,\"data\":{\"accountStatus\":-1,\"needDeposit\":299}}");
    answer("user.deposit.configInfo",
        "{\"code\":0,\"data\":{\"wxAction\":\"user.deposit.wxPreOrder\",\"aliAction\":\"user.deposit.aliPreOrder\"}}");
    answer("user.deposit.aliPreOrder", "{\"code\":0,\"data\":{\"orderStr\":\"o-1\"}}");
    activity = Robolectric.buildActivity(DepositPayNewActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void tearDown() {
    CarkeyPayModuleCore.answerWith(CarkeyPayModuleCore.RESULT_NOT_PAID);
  }

  /**
   * A later call for the same action overwrites the file. Tests use this to change a reply and
   * then rebuild the activity.
   */
  private void answer(String action, String json) throws Exception {
    Files.write(new File(server.getRoot(), action + ".json").toPath(), json.getBytes("UTF-8"));
  }

  private void payWithAlipay() {
    activity.findViewById(R.id.deposit_pay_tv).performClick();
    // The submit button of the pay-type dialog. The tests then expect the aliPreOrder action from
    // the config.
    ShadowDialog.getLatestDialog().findViewById(R.id.pay_submit_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Action names of every recorded request, in the order they were sent.
   */
  private List<String> actions() {
    List<String> actions = new ArrayList<>();
    for (ServerStandIn.Received r : ServerStandIn.received()) {
      actions.add(r.action);
    }
    return actions;
  }

  @Test
  public void unpaidDepositShowsTheFailure() {
    assertEquals("299元", ((TextView) activity.findViewById(R.id.item_deposit_pay_money)).getText().toString());
    payWithAlipay();

    assertEquals("[user.account.getFundsInfo, user.deposit.configInfo, user.deposit.aliPreOrder]",
        actions().toString());
    // needDeposit 299 is expected in the pre-order as the string 299.0.
    assertTrue(ServerStandIn.received().get(2).json.contains("\"amount\":\"299.0\""));
    assertTrue(JobTestSupport.dialogTexts().contains(activity.getString(R.string.deposit_pay_fail)));
    // After an unpaid result the pay button is enabled again.
    assertTrue(activity.findViewById(R.id.deposit_pay_tv).isEnabled());
  }

  @Test
  public void freeDepositCardIsOrderedAsARenewal() throws Exception {
    answer("user.account.getFundsInfo", "{\"code\":0,\"data\":{\"accountStatus\":-1,\"needDeposit\":299,"
        + "\"showPurchaseCard\":true,\"freePurchaseCardPkgs\":[{\"freeCardPkgId\":\"p-1\","
        + "\"freeCardPrice\":19.9,\"feeCardRideCardDays\":30}]}}");
    // The activity is rebuilt because the one from setUp loaded the plain funds reply.
    activity = Robolectric.buildActivity(DepositPayNewActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    payWithAlipay();

    // The pre-order is the last request recorded.
    String order = ServerStandIn.received().get(ServerStandIn.received().size() - 1).json;
    assertTrue(order.contains("\"freeCardPkgId\":\"p-1\"") && order.contains("\"type\":24"));
    assertTrue(JobTestSupport.dialogTexts().contains(activity.getString(R.string.deposit_free_card_pay_fail)));
  }

  @Test
  public void zhimaRefusedAfterAlipayAuthOpensTheFailPage() throws Exception {
    answer("user.account.getFundsInfo", "{\"code\":0,\"data\":{\"accountStatus\":-1,\"needDeposit\":299,"
        + "\"showFreeApplyCarType\":[1],\"zmxyFreeScore\":650}}");
    answer("user.account.authInfo", "{\"code\":0,\"data\":{\"infoStr\":\"apiname=auth\"}}");
    answer("user.account.appAplyZmxyFree", "{\"code\":0,\"data\":{\"zmxyFreeResult\":false}}");
    activity = Robolectric.buildActivity(DepositPayNewActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The auth answer reports status 9000 with an auth code. The finally block clears it whatever
    // the outcome.
    PayTask.answerWith("resultStatus={9000};memo={};result={auth_code=Z-2}");
    try {
      activity.findViewById(R.id.deposit_pay_tv).performClick();
      // The auth runs off the main thread, so this loops up to 100 times, advancing the looper by
      // 20 ms and sleeping 20 ms, until appAplyZmxyFree has been sent.
      for (int i = 0; i < 100 && !actions().contains("user.account.appAplyZmxyFree"); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      PayTask.answerWith(null);
    }
    // zmxyFreeResult false is expected to open DepositPayFailActivity and finish this screen.
    assertEquals(DepositPayFailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void paidDepositIsPendingUntilTheServerHasIt() {
    CarkeyPayModuleCore.answerWith(CarkeyPayModuleCore.RESULT_PAID);
    payWithAlipay();

    // Index 3 follows the three requests of a payment: a paid result asks for funds again.
    assertEquals("user.account.getFundsInfo", actions().get(3));
    // The pending state is kept as last_deposit_status true in sp_last_deposit_success.
    assertTrue(activity.getSharedPreferences("sp_last_deposit_success", Context.MODE_PRIVATE)
        .getBoolean("last_deposit_status", false));
    assertTrue(JobTestSupport.dialogTexts().contains(activity.getString(R.string.deposit_pay_going_autonym)));
  }
}
