/*
 * Checks the red packet home screen. setUp logs in, answers the balance request and opens the
 * screen. Each test then sets a failing withdraw answer, taps the withdraw text and checks where
 * the reply leads. The error-code test runs three withdrawals on the same activity, with each
 * server.fail setting the answer for the next withdrawal, and closes every dialog by its button
 * text before the next one.
 */
package com.cytavel.userbundle.redpacket;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.redpacket.account.RedPacketAccountActivity;
import com.cytavel.userbundle.business.redpacket.detail.RedPacketDetailActivity;
import com.cytavel.userbundle.business.redpacket.home.MyRedPacketActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRedPacketActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    // The amount 12.50 is both what the first test expects on screen and what the withdraw request
    // carries.
    server.data("user.award.info", "{\"amount\":\"12.50\",\"canWithdraw\":true,"
        + "\"lowerLimitAmount\":\"10\",\"remainWithdrawTime\":3}");
    activity = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
    // Lets the balance request finish, so every test starts from a loaded screen.
    JobTestSupport.idle();
  }

  private void withdraw() {
    // Finds the button by its shown text from the window's root, so it depends on the label rather
    // than an id.
    click(activity.getWindow().getDecorView(), "提现");
  }

  @Test
  public void loadsTheBalanceAndWithdrawsItWithoutAccountOpensTheAccountScreen() throws Exception {
    assertTrue(titled(activity, "我的红包") && texts(activity).contains("12.50"));
    // Code 801 is expected to send the user to enter an account, not to show a dialog.
    server.fail("user.award.withdraw", 801, "请填写提现账号");
    withdraw();
    assertTrue(sent("user.award.withdraw").contains("\"amount\":\"12.50\""));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(RedPacketAccountActivity.class.getName(), next.getComponent().getClassName());
    // The amount is passed on as money, the extra the account screen reads.
    assertEquals("12.50", next.getStringExtra("money"));
    click(activity.getWindow().getDecorView(), "明细");
    assertEquals(RedPacketDetailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void errorCodesOfTheWithdrawal() throws Exception {
    server.fail("user.award.withdraw", 804, "账户异常");
    withdraw();
    clickInDialog("联系客服");
    // The contact button leads to the phone dialer, not to a screen of the app.
    assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

    server.fail("user.award.withdraw", 805, "请补充账号");
    withdraw();
    clickInDialog("去填写");
    assertEquals(RedPacketAccountActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    server.fail("user.award.withdraw", 807, "今日已提现");
    withdraw();
    // Clearing here means the info request found afterwards comes from the dialog's button, not
    // from the load in setUp.
    ServerStandIn.clear();
    clickInDialog("我知道了");
    assertTrue(sent("user.award.info") != null);
  }
}
