/*
 * Exercises the entry points the host app calls (deposit check, top status bar, unlock prompts and
 * deposit gate) from a bare BaseActivity host, setting replies through JobTestSupport.data and
 * errors through fail. Funds come from user.account.getFundsInfo through AccountManager. serve
 * clears that singleton before setting a reply, and funds then loads through the callback after
 * idling. started reports which screen or web page a step opened. Most tests log in first, so
 * requests carry a token.
 */
package com.cytavel.userbundle.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;
import com.cytavel.userbundle.business.login.LoginActivity;
import com.cytavel.userbundle.business.ridecard.buyjump.RideCardBuyJumpActivity;
import com.cytavel.userbundle.business.ridecard.renewals.RenewalsActivity;
import com.cytavel.userbundle.business.scancode.ScanCodeDialogHelper;
import com.cytavel.userbundle.business.statusbar.TopStatusView;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.presenter.deposit.DepositPresenter;
import com.cytavel.userbundle.remote.DepositCheckActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the host calls, from a host screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HostCallsTest {

  /** A host screen on the framework's base, which gives the presenters their view roles. */
  public static class Host extends BaseActivity {
    @Override
    protected int getContentView() {
      // Returning 0 gives the host no layout; statusBar sets its content later.
      return 0;
    }
  }

  private static final String FUNDS = "user.account.getFundsInfo";

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private JobTestSupport server;
  private Host host;

  @Before
  public void setUp() throws Exception {
    server = new JobTestSupport(dir.getRoot());
    host = Robolectric.setupActivity(Host.class);
  }

  /** The funds a new host screen gets (the manager's five-second reuse left out). */
  private void serve(String funds) throws Exception {
    // The private instance field is nulled by reflection, so the next getInstance() starts with no
    // funds left from an earlier load in the same test.
    java.lang.reflect.Field instance = AccountManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    server.data(FUNDS, funds);
  }

  private FundsInfo funds(String json) throws Exception {
    serve(json);
    // A one-element array lets the anonymous callback hand back its result; it stays null if the
    // callback has not run when idling ends.
    final FundsInfo[] loaded = new FundsInfo[1];
    AccountManager.getInstance().loadFundsInfo(host, new AccountManager.FundsCallback() {
      @Override
      public void onFundsLoaded(FundsInfo fundsInfo) {
        loaded[0] = fundsInfo;
      }
    });
    // Idling runs the request and the callback, so loaded[0] is filled before it is returned.
    JobTestSupport.idle();
    return loaded[0];
  }

  /**
   * Gives the class name of the next started intent, or its data string when it has no component,
   * as for web pages opened by URL, and null when nothing started. Robolectric removes each intent
   * it returns, so later calls see only later starts.
   */
  private static String started(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next == null ? null
        : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
  }

  /**
   * bikeType is always 1; only the first check passes isRefresh false.
   */
  private Activity depositCheck(boolean refresh) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositCheckActivity.class)
        .putExtra("bikeType", 1).putExtra("isRefresh", refresh);
    Activity check = Robolectric.buildActivity(DepositCheckActivity.class, intent).setup().get();
    JobTestSupport.idle();
    return check;
  }

  @Test
  public void depositCheckOpensDepositPayRenewalsOrTheWaitNotice() throws Exception {
    JobTestSupport.login();
    // accountStatus -1 with needDeposit 99 must open deposit payment and finish the check.
    serve("{\"accountStatus\":-1,\"needDeposit\":99}");
    Activity check = depositCheck(false);
    assertTrue(check.isFinishing());
    assertEquals(DepositPayNewActivity.class.getName(), started(check));
    // The funds request must contain tok-1, the token present after login.
    assertTrue(JobTestSupport.sent(FUNDS).contains("tok-1"));

    // Free deposit type 6 with a card reminder and one free package opens renewals instead.
    server.data(FUNDS, "{\"inFreeDeptType\":6,\"showPurCardRemind\":true,\"freePurchaseCardPkgs\":[{}]}");
    assertEquals(RenewalsActivity.class.getName(), started(depositCheck(true)));

    // A 500 reply finishes the check without starting anything.
    server.fail(FUNDS, 500, "busy");
    check = depositCheck(true);
    assertTrue(check.isFinishing());
    assertEquals(null, started(check));

    // a deposit just paid: the notice, and no second payment
    server.data(FUNDS, "{\"accountStatus\":-1}");
    // A remembered successful deposit, with accountStatus still -1, keeps the check open behind a
    // processing notice until 我知道了 is tapped. It then finishes without opening payment again.
    host.getSharedPreferences("sp_last_deposit_success", 0).edit()
        .putBoolean("last_deposit_status", true).commit();
    check = depositCheck(true);
    assertFalse(check.isFinishing());
    assertTrue(JobTestSupport.dialogTexts().contains("押金正在处理中"));
    JobTestSupport.clickInDialog("我知道了");
    assertTrue(check.isFinishing());
    assertEquals(null, started(check));
  }

  /**
   * Each call makes a new bar as the host's content, refreshes it with occupy value 1 and idles so
   * its request and rendering finish.
   */
  private TopStatusView statusBar() {
    TopStatusView bar = new TopStatusView(host);
    host.setContentView(bar);
    bar.refreshOccupy(1);
    JobTestSupport.idle();
    return bar;
  }

  @Test
  public void statusBarAsksToLogInThenShowsTheFundsStatus() throws Exception {
    TopStatusView bar = statusBar();
    // texts joins the message and button of the bar with a newline, so both parts are matched
    // together.
    assertTrue(JobTestSupport.texts(host).contains("登录后即可骑行\n去登录"));
    JobTestSupport.click(bar, "去登录");
    assertEquals(LoginActivity.class.getName(), started(host));
    // A logged-out bar must not request funds at all.
    assertTrue(JobTestSupport.sent(FUNDS) == null);

    JobTestSupport.login();
    serve("{\"accountStatus\":-1,\"rideCardList\":[]}");
    bar = statusBar();
    assertTrue(JobTestSupport.texts(host).contains("信用良好可免押金骑行\n去免押"));
    JobTestSupport.click(bar, "去免押");
    assertEquals(DepositPayNewActivity.class.getName(), started(host));
  }

  @Test
  public void statusTypesAndTheScreenEachTapOpens() throws Exception {
    JobTestSupport.login();
    // Each row holds the funds JSON, the text the bar must show, the button to tap, and the ending
    // of the started class name or URL.
    String[][] cases = {
        // type 2 real name, 9 negative balance, 6 middle-aged free deposit, 10 ride card renewal,
        // 4 free deposit over, the occupy warning's own button
        {"{\"accountStatus\":1,\"certStatus\":0}", "完成实名认证后即可骑行", "去认证",
            AutonymFastActivity.class.getName()},
        {"{\"accountStatus\":1,\"certStatus\":1,\"accountBalance\":-3}", "账户余额不足，请充值后骑行",
            "去充值", PaymentJumpActivity.class.getName()},
        {"{\"accountStatus\":1,\"certStatus\":1,\"surplusFreeDepDay\":5,\"inFreeDeptType\":2}",
            "中老年免押中，剩余5天", "查看详情", "guid=ec851f8fd2dd495c8ac57a1bb6d43096"},
        {"{\"accountStatus\":1,\"certStatus\":1,\"notifyCardDays\":7,\"rideCardList\":[{\"platform\":0,"
            + "\"cardStatus\":3,\"remainDays\":3,\"canBuy\":true}]}", "骑行卡3天后到期", "续费",
            RideCardBuyJumpActivity.class.getName()},
        {"{\"accountStatus\":-1,\"surplusFreeDepDay\":-1,\"inFreeDeptType\":1,\"freeExpireInScope\":true}",
            "免押金已到期，请缴纳押金后骑行", "交押金", DepositPayNewActivity.class.getName()},
        {"{\"accountStatus\":1,\"bikeOccupyWarnType\":2,\"bikeOccupyWarn\":\"2小时\"}", "账户临时冻结中，2小时",
            "查看详情", "guid=b9af205c87bd4568a5524b0f49144f8e"}};
    for (String[] c : cases) {
      serve(c[0]);
      TopStatusView bar = statusBar();
      assertTrue(c[1], JobTestSupport.texts(host).contains(c[1]));
      JobTestSupport.click(bar, c[2]);
      // endsWith lets one check cover both class names and web links that end in a guid.
      assertTrue(c[1], started(host).endsWith(c[3]));
    }
    // A verified account in good standing with no ride cards hides the bar.
    serve("{\"accountStatus\":1,\"certStatus\":1,\"rideCardList\":[]}");
    assertEquals(View.GONE, statusBar().getVisibility());
  }

  @Test
  public void unlockPromptOffersBalanceOrDepositPayWhenInArrears() throws Exception {
    JobTestSupport.login();
    // Under free deposit, a -2 balance still makes isBalanceSufficient return true, yet a dialog
    // appears. Its 余额支付 opens payment and closes the dialog.
    FundsInfo free = funds("{\"inFreeDeptType\":1,\"surplusFreeDepDay\":5,\"accountBalance\":-2}");
    assertTrue(new ScanCodeDialogHelper(host, free).isBalanceSufficient());
    JobTestSupport.clickInDialog("余额支付");
    assertEquals(PaymentJumpActivity.class.getName(), started(host));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    // Without free deposit, the same -2 balance offers 去充值, which also opens payment; a zero
    // balance returns false.
    FundsInfo plain = funds("{\"accountBalance\":-2}");
    assertTrue(new ScanCodeDialogHelper(host, plain).isBalanceSufficient());
    JobTestSupport.clickInDialog("去充值");
    assertEquals(PaymentJumpActivity.class.getName(), started(host));
    assertFalse(new ScanCodeDialogHelper(host, funds("{\"accountBalance\":0}")).isBalanceSufficient());
  }

  @Test
  public void unlockPromptsShowThreeTimesADay() throws Exception {
    JobTestSupport.login();
    FundsInfo freeDays = funds("{\"inFreeDeptType\":1,\"surplusFreeDepDay\":5}");
    FundsInfo occupied = funds("{\"bikeOccupyWarn\":\"车被占用\"}");
    // This rider has a ride card with cardStatus 3 and is under the second free-deposit version,
    // so the deposit check is the one that prompts.
    FundsInfo cardRider = funds("{\"freeDepositVersion\":2,\"accountStatus\":-1,\"inFreeDeptType\":1,"
        + "\"freeDeptWeekRideTimes\":2,\"rideCardList\":[{\"cardStatus\":3}]}");
    List<Boolean> shown = new ArrayList<>();
    // Four rounds of the three prompts: rounds one to three all return true, giving nine trues,
    // and the fourth round gives three falses once the daily count is used up.
    for (int i = 0; i < 4; i++) {
      shown.add(new ScanCodeDialogHelper(host, freeDays).isBalanceSufficient());
      shown.add(new ScanCodeDialogHelper(host, occupied).isRealNameVerified());
      shown.add(new ScanCodeDialogHelper(host, cardRider).isDepositRequired());
    }
    assertEquals("[true, true, true, true, true, true, true, true, true, false, false, false]",
        shown.toString());
    // The button tapped is 去免押 on the deposit prompt, which opens deposit payment.
    JobTestSupport.clickInDialog("去免押");
    assertEquals(DepositPayNewActivity.class.getName(), started(host));
  }

  private boolean gate(String funds) throws Exception {
    // The host fills all four presenter roles, and funds are loaded fresh before
    // checkDepositStatus(1) decides.
    DepositPresenter presenter = new DepositPresenter(host, host, host, host);
    presenter.setFundsInfo(funds(funds));
    return presenter.checkDepositStatus(1);
  }

  @Test
  public void depositGateLetsThroughOrStartsDepositPay() throws Exception {
    JobTestSupport.login();
    // accountStatus 0 passes and starts nothing; -1 with zero free days is refused and opens
    // deposit payment.
    assertTrue(gate("{\"accountStatus\":0}"));
    assertEquals(null, started(host));
    assertFalse(gate("{\"accountStatus\":-1,\"surplusFreeDepDay\":0}"));
    assertEquals(DepositPayNewActivity.class.getName(), started(host));
  }

  @Test
  public void depositGatePromptsByAccountState() throws Exception {
    JobTestSupport.login();
    // Frozen (-3), temporarily frozen (-4) and a negative balance each refuse with their own
    // dialog text.
    String[][] alerts = {{"{\"accountStatus\":-3}", "账户已冻结"}, {"{\"accountStatus\":-4}", "账户临时冻结"},
        {"{\"accountStatus\":0,\"accountBalance\":-1}", "账户余额不足"}};
    for (String[] alert : alerts) {
      assertFalse(gate(alert[0]));
      assertTrue(alert[1], JobTestSupport.dialogTexts().contains(alert[1]));
    }
    // -2 with certStatus 0 sends 去认证 to fast verification; status 2 instead opens the result
    // screen with autonymResult 2.
    assertFalse(gate("{\"accountStatus\":-2,\"certStatus\":0}"));
    JobTestSupport.clickInDialog("去认证");
    assertEquals(AutonymFastActivity.class.getName(), started(host));
    assertFalse(gate("{\"accountStatus\":2}"));
    JobTestSupport.clickInDialog("去认证");
    Intent result = shadowOf(host).getNextStartedActivity();
    assertEquals(AutonymResultActivity.class.getName(), result.getComponent().getClassName());
    assertEquals(2, result.getIntExtra("autonymResult", 0));

    // the self-occupation warning: three a day, then the gate lets the user through
    for (int i = 0; i < 3; i++) {
      // The warning text is checked on each of the three refusals, not only the first.
      assertFalse(gate("{\"accountStatus\":0,\"bikeOccupyWarnType\":1}"));
      assertTrue(JobTestSupport.dialogTexts().contains(host.getString(R.string.str_self_occupation_warn_title)));
    }
    JobTestSupport.clickInDialog("查看详情");
    assertTrue(started(host).endsWith("guid=7c8b587dc7b841caa6f8535ee39ca9a1"));
    // The fourth identical check that day passes, since three warnings have already been shown.
    assertTrue(gate("{\"accountStatus\":0,\"bikeOccupyWarnType\":1}"));
  }
}
