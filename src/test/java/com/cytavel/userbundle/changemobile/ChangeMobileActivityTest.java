/*
 * Robolectric tests of the change-mobile screen. The first walks the whole flow: validate the
 * current number, request a code through an image-captcha dialog, then bind the new number. The
 * second checks that an empty or short number only raises a toast and sends no code request.
 * Replies are set per action on a JobTestSupport rooted in a temporary folder. sent(...) is then
 * read back to check the JSON each step posted. The same phone field holds both numbers, so the
 * old number is typed and validated before the new one replaces it.
 */
package com.cytavel.userbundle.changemobile;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.changemobile.ChangeMobileActivity;
import com.cytavel.userbundle.receiver.ChangeMobileReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  @Test
  public void validatesTheOldNumberThenBindsTheNewOne() throws Exception {
    JobTestSupport server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    // A literal null body is enough here because the test only checks what validateMobile was
    // sent.
    server.data("user.account.validateMobile", "null");
    // The first code reply is ok false with imageStatus 1. The test expects it to bring up the
    // captcha dialog it fills in further down.
    server.data("user.account.sendCodeV2", "{\"ok\":false,\"imageStatus\":1}");
    server.data("user.account.bindMobile", "{\"token\":\"tok-2\",\"key\":\"k\",\"guid\":\"g\"}");
    // A one-element array lets the lambda store the relayed number, since a captured local must be
    // effectively final.
    final String[] relayed = new String[1];
    ChangeMobileReceiver receiver = new ChangeMobileReceiver();
    receiver.setListener(newMobile -> relayed[0] = newMobile);
    Activity activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
    assertTrue(titled(activity, "更换手机号"));
    // The receiver is registered on the local broadcast action the activity is expected to send
    // once binding succeeds.
    LocalBroadcastManager.getInstance(activity)
        .registerReceiver(receiver, new IntentFilter("com.talrelia.mobile.change"));

    type(activity, R.id.mobile_phone_edt, "13800000000");
    click(activity.getWindow().getDecorView(), "下一步");
    assertTrue(sent("user.account.validateMobile").contains("\"mobile\":\"13800000000\""));

    type(activity, R.id.mobile_phone_edt, "13900000000");
    activity.findViewById(R.id.mobile_code_tv).performClick();
    JobTestSupport.idle();
    // The reply is switched to ok true before the captcha text is entered. The resend set off by
    // the captcha then succeeds and the dialog closes.
    server.data("user.account.sendCodeV2", "{\"ok\":true}");
    ViewGroup input = ShadowDialog.getLatestDialog().findViewById(R.id.captcha_input_group);
    ((EditText) input.getChildAt(0)).setText("abcd");
    JobTestSupport.idle();
    assertTrue(sent("user.account.sendCodeV2").contains("\"capText\":\"abcd\""));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    type(activity, R.id.mobile_code_edt, "1234");
    click(activity.getWindow().getDecorView(), "确认更换");
    assertTrue(sent("user.account.bindMobile").contains("\"code\":\"1234\""));
    // A successful bind is expected to store the returned token tok-2 under token in the
    // user_store preferences.
    assertEquals("tok-2", activity.getSharedPreferences("user_store", Context.MODE_PRIVATE)
        .getString("token", null));
    assertEquals("13900000000", relayed[0]);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void emptyOrShortNumbersGetNoCode() throws Exception {
    // The instance is not kept because this test sets no replies.
    new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    Activity activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
    activity.findViewById(R.id.mobile_code_tv).performClick();
    JobTestSupport.idle();
    assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
    // Seven digits: not empty, so the expected toast changes from asking for a number to asking
    // for a correct one.
    type(activity, R.id.mobile_phone_edt, "1390000");
    activity.findViewById(R.id.mobile_code_tv).performClick();
    assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    assertNull(sent("user.account.sendCodeV2"));
  }
}
