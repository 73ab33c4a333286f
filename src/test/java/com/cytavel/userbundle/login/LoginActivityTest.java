/*
 * Drives LoginActivity against replies written as per-action JSON files in a temporary folder.
 * sendCode types a number and taps send code; the code screen opens on an ok reply, and an
 * imageStatus reply shows a captcha dialog instead. The Alipay tests set the PayTask answer, tap
 * quick login and poll until enough requests or a toast arrive, since results come back
 * asynchronously. An authorised code becomes a token in user_store, and a refused Zhima result
 * leads to deposit payment.
 */
package com.cytavel.userbundle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;
import com.cytavel.userbundle.business.login.LoginActivity;
import com.cytavel.userbundle.business.login.VerificationCodeActivity;
import com.cytavel.userbundle.business.login.view.ImageCaptchaDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login and Alipay quick login, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private LoginActivity activity;

  @Before
  public void setUp() {
    new JobTestSupport(server.getRoot());
    activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
  }

  private void answer(String action, String json) throws Exception {
    Files.write(new File(server.getRoot(), action + ".json").toPath(), json.getBytes("UTF-8"));
  }

  /**
   * Idling after the tap lets validation, the request and any next screen finish before the caller
   * asserts.
   */
  private void sendCode(String phone) {
    ((EditText) activity.findViewById(R.id.mobile_phone_edt)).setText(phone);
    activity.findViewById(R.id.mobile_code_submit_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void codeSentOpensTheCodeScreen() throws Exception {
    answer("user.account.sendCodeV2", "{\"code\":0,\"data\":{\"ok\":true}}");
    sendCode("13800000000");

    // The number typed is sent under the key mobile.
    assertTrue(ServerStandIn.received().get(0).json.contains("\"mobile\":\"13800000000\""));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("13800000000", next.getStringExtra("phone"));
  }

  @Test
  public void phoneChecks() {
    // An empty number and a seven-digit one are each refused with their own toast, and neither
    // sends a request.
    sendCode("");
    assertEquals(activity.getString(R.string.msg_phone_empty), ShadowToast.getTextOfLatestToast());
    sendCode("1380000");
    assertEquals(activity.getString(R.string.msg_phone_invalid), ShadowToast.getTextOfLatestToast());
    assertTrue(ServerStandIn.received().isEmpty());
  }

  @Test
  public void agreementsOpenTheirPages() {
    activity.findViewById(R.id.rental_agreement_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    // The rental agreement opens as an ACTION_VIEW intent whose URL contains this guid.
    assertTrue(page.getDataString().contains("guid=3bbdc836ac0e470eb6b34256b44358f8"));
  }

  @Test
  public void imageCaptchaAskedShowsTheCaptchaDialog() throws Exception {
    answer("user.account.sendCodeV2", "{\"code\":0,\"data\":{\"ok\":false,\"imageStatus\":1}}");
    sendCode("13800000000");

    assertTrue(ShadowDialog.getLatestDialog() instanceof ImageCaptchaDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // No code screen may open while the captcha is pending.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void alipayCancelledShowsItsMemo() throws Exception {
    answer("user.account.authInfo", "{\"code\":0,\"data\":{\"infoStr\":\"apiname=auth\"}}");
    // With no answer set, the Alipay step must end cancelled and show the memo 用户取消 as a toast.
    PayTask.answerWith(null);
    activity.findViewById(R.id.login_ali_tv).performClick();

    // Polls for at most 100 rounds of 20 ms until the memo toast appears; the assert below fails
    // if it never does.
    for (int i = 0; i < 100 && !"用户取消".equals(ShadowToast.getTextOfLatestToast()); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      Thread.sleep(20);
    }
    assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void alipayAuthorisedLogsInWithItsAuthCode() throws Exception {
    answer("user.account.authInfo", "{\"code\":0,\"data\":{\"infoStr\":\"apiname=auth\"}}");
    answer("user.account.aliEasyLogin", "{\"code\":0,\"data\":{\"token\":\"t-ali\",\"guid\":\"g\"}}");
    // Status 9000 with auth_code A-1 in the result string; the login request must pass A-1 on as
    // code.
    PayTask.answerWith("resultStatus={9000};memo={};result={result_code=200&auth_code=A-1}");
    try {
      activity.findViewById(R.id.login_ali_tv).performClick();
      // The wait is for two requests, authInfo and then aliEasyLogin.
      for (int i = 0; i < 100 && ServerStandIn.received().size() < 2; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      PayTask.answerWith(null);
    }
    assertEquals("user.account.aliEasyLogin", ServerStandIn.received().get(1).action);
    assertTrue(ServerStandIn.received().get(1).json.contains("\"code\":\"A-1\""));
    // The token from the aliEasyLogin reply must end up in user_store.
    assertEquals("t-ali", activity.getSharedPreferences("user_store", 0).getString("token", null));
  }

  @Test
  public void alipayLoginRefusedZhimaGoesToDepositAndRemembersTheFailure() throws Exception {
    answer("user.account.authInfo", "{\"code\":0,\"data\":{\"infoStr\":\"apiname=auth\"}}");
    // zmxyFreeResult -1 is the refused case, and it needs a third request, the funds query, before
    // deposit payment opens.
    answer("user.account.aliEasyLogin",
        "{\"code\":0,\"data\":{\"token\":\"t-ali\",\"zmxyFreeResult\":\"-1\"}}");
    answer("user.account.getFundsInfo", "{\"code\":0,\"data\":{\"accountStatus\":-1}}");
    PayTask.answerWith("resultStatus={9000};memo={};result={auth_code=A-2}");
    try {
      activity.findViewById(R.id.login_ali_tv).performClick();
      for (int i = 0; i < 100 && ServerStandIn.received().size() < 3; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      PayTask.answerWith(null);
    }
    assertEquals(DepositPayNewActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The refusal is remembered as a positive count under ali_login_fail_times.
    assertTrue(activity.getSharedPreferences("sp_ali_login_fail", 0).getLong("ali_login_fail_times", 0) > 0);
  }
}
