/*
 * Drives the Zhima free-deposit guide screen from an intent carrying an AliZmmyInfo, with server
 * replies read from JSON files in a temporary folder. setUp stores a token in the user_store
 * preferences, builds the info and opens the screen; answer writes one reply file named after each
 * action. One test follows the Alipay authorisation path through two requests to the success
 * screen. The other follows continue to the refund explanation and from there to the refund
 * screen.
 */
package com.cytavel.userbundle.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.refund.RefundActivity;
import com.cytavel.userbundle.business.deposit.refundexplain.RefundExplainActivity;
import com.cytavel.userbundle.business.wallet.home.model.entity.AliZmmyInfo;
import com.cytavel.userbundle.business.zmmyguide.GuideZmmyActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Zhima free-deposit guide and the refund explanation it continues to. */
@RunWith(RobolectricTestRunner.class)
public class GuideZmmyActivityTest {

  /**
   * The folder handed to JobTestSupport holds one reply file per action; JUnit makes a new one for
   * every test.
   */
  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private GuideZmmyActivity activity;

  @Before
  public void setUp() {
    new JobTestSupport(server.getRoot());
    Context app = RuntimeEnvironment.getApplication();
    // The token is committed synchronously so it is stored before the screen is built.
    app.getSharedPreferences("user_store", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
    AliZmmyInfo info = new AliZmmyInfo();
    info.setZmxyScore(700);
    info.setRefundText("押金299元");
    info.setCardEndDate("2027-01-01");
    // The refund text and card end date set here must reappear on the explanation screen in the
    // second test.
    Intent intent = new Intent(app, GuideZmmyActivity.class).putExtra("zmmyInfo", info);
    activity = Robolectric.buildActivity(GuideZmmyActivity.class, intent).setup().get();
  }

  private void answer(String action, String json) throws Exception {
    Files.write(new File(server.getRoot(), action + ".json").toPath(), json.getBytes("UTF-8"));
  }

  @Test
  public void authorisedZhimaAppliesAndShowsSuccess() throws Exception {
    answer("user.account.authInfo", "{\"code\":0,\"data\":{\"infoStr\":\"apiname=auth\"}}");
    answer("user.account.appAplyZmxyFree", "{\"code\":0,\"data\":{\"zmxyFreeResult\":true}}");
    // PayTask is given the Alipay result: status 9000 with auth code Z-1, which the apply request
    // must then carry.
    PayTask.answerWith("resultStatus={9000};memo={};result={auth_code=Z-1}");
    try {
      activity.findViewById(R.id.apply_zmmy).performClick();
      // The reply comes back asynchronously, so the loop alternates advancing the main looper and
      // sleeping in 20 ms steps until two requests have arrived. It gives up after 100 rounds,
      // about two seconds of sleep, and the asserts below then fail.
      for (int i = 0; i < 100 && ServerStandIn.received().size() < 2; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      // The answer is cleared in finally so it cannot reach later tests even if waiting throws.
      PayTask.answerWith(null);
    }
    // Index 1 is the second request, the apply call after authInfo, and it must send the auth code
    // under the key code.
    assertTrue(ServerStandIn.received().get(1).json.contains("\"code\":\"Z-1\""));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getStringExtra("successInfo").contains(activity.getString(R.string.str_zmmy_success)));
  }

  @Test
  public void continueGoesToTheRefundExplanationAndOnToRefund() {
    activity.findViewById(R.id.continue_deposit).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent explain = shadowOf(activity).getNextStartedActivity();
    assertEquals(RefundExplainActivity.class.getName(), explain.getComponent().getClassName());

    // The explanation screen is built from the intent the guide started, so the extras the guide
    // passed on are the ones under test.
    RefundExplainActivity explainActivity = Robolectric.buildActivity(RefundExplainActivity.class, explain).setup().get();
    assertEquals("押金299元", ((TextView) explainActivity.findViewById(R.id.refund_text)).getText().toString());
    assertTrue(((TextView) explainActivity.findViewById(R.id.card_info_tv)).getText().toString().contains("2027-01-01"));
    explainActivity.findViewById(R.id.deposit_return_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent refund = shadowOf(explainActivity).getNextStartedActivity();
    assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
    // getIntExtra falls back to 0, so reading 2 shows the explanation screen really set the type.
    assertEquals(2, refund.getIntExtra("type", 0));
  }
}
