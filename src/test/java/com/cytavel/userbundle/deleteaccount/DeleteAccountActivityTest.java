/*
 * Robolectric tests of account deletion across three screens. The rules screen checks eligibility
 * with deleteCheckInit. It then opens the check screen or, for codes 3008 and 3003, a dialog
 * explaining why. The check screen shows the stored number locked, sends a code, and posts the ID
 * card and code to deleteCheck. After a confirm dialog it posts the returned verifyCode to delete,
 * clears the token and opens the success screen. The success screen leads to the host's main
 * activity, and setUp logs in before every test.
 */
package com.cytavel.userbundle.deleteaccount;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.find;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deleteaccount.check.DeleteAccountActivity;
import com.cytavel.userbundle.business.deleteaccount.rule.DeleteAccountRuleActivity;
import com.cytavel.userbundle.business.deleteaccount.success.DeleteAccountSuccessActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
  }

  private static String nextStarted(Activity activity) {
    // Each call takes the next queued started intent, so repeated calls move through them in
    // order.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void rulesCheckOpensTheDeletion() throws Exception {
    server.data("user.account.deleteCheckInit", "null");
    Activity rule = Robolectric.buildActivity(DeleteAccountRuleActivity.class).setup().get();
    assertTrue(titled(rule, "注销账号"));
    click(rule.getWindow().getDecorView(), "我已阅读，继续注销");
    assertTrue(sent("user.account.deleteCheckInit").contains("\"init\":true"));
    assertEquals(DeleteAccountActivity.class.getName(), nextStarted(rule));
  }

  @Test
  public void rulesCheckFailuresExplainTheReason() throws Exception {
    Activity rule = Robolectric.buildActivity(DeleteAccountRuleActivity.class).setup().get();
    // The failure is set after setup, so it applies to the request the button sends.
    server.fail("user.account.deleteCheckInit", 3008, "x");
    click(rule.getWindow().getDecorView(), "我已阅读，继续注销");
    assertTrue(dialogTexts().contains("您有未完成的订单"));
    // Dismissing the first dialog lets the 3003 dialog be the latest one read afterwards.
    clickInDialog("我知道了");
    server.fail("user.account.deleteCheckInit", 3003, "x");
    click(rule.getWindow().getDecorView(), "我已阅读，继续注销");
    assertTrue(dialogTexts().contains("您的账户存在欠款"));
    // the phone row as a whole dials
    ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系客服").getParent())
        .performClick();
    assertEquals(Intent.ACTION_DIAL, shadowOf(rule).getNextStartedActivity().getAction());
  }

  @Test
  public void checkConfirmDeleteLogsOutAndShowsSuccess() throws Exception {
    server.data("user.account.sendCodeV2", "{\"ok\":true}");
    server.data("user.account.deleteCheck", "{\"verifyCode\":\"v-1\"}");
    server.data("user.account.delete", "null");
    Activity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
    assertTrue(titled(activity, "注销验证"));
    EditText mobile = activity.findViewById(R.id.mobile_phone_edt);
    assertEquals("13800000000", mobile.getText().toString());
    assertFalse(mobile.isEnabled());
    TextView service = activity.findViewById(R.id.info_service_tv);
    // Spans are searched over 0 to 99 to cover the whole text. The 在线客服 link is expected to end at
    // index 28.
    ClickableSpan[] link = ((Spanned) service.getText()).getSpans(0, 99, ClickableSpan.class);
    assertEquals("在线客服", service.getText().subSequence(
        ((Spanned) service.getText()).getSpanStart(link[0]), 28).toString());
    // Clicking the span is expected to start a view whose data contains customer-service.
    link[0].onClick(service);
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("customer-service"));
    click(activity.getWindow().getDecorView(), "获取验证码");
    assertTrue(sent("user.account.sendCodeV2").contains("\"mobile\":\"13800000000\""));

    ((EditText) activity.findViewById(R.id.id_card_edt)).setText("12345X");
    ((EditText) activity.findViewById(R.id.mobile_code_edt)).setText("1234");
    click(activity.getWindow().getDecorView(), "确认注销");
    String check = sent("user.account.deleteCheck");
    assertTrue(check, check.contains("\"cardId\":\"12345X\"") && check.contains("\"code\":\"1234\""));
    // This 确认注销 is the dialog's button. Pressing it sends delete with verifyCode v-1 from the
    // deleteCheck reply.
    clickInDialog("确认注销");
    assertTrue(sent("user.account.delete").contains("\"verifyCode\":\"v-1\""));
    // A completed deletion leaves no token in user_store.
    assertNull(activity.getSharedPreferences("user_store", Context.MODE_PRIVATE)
        .getString("token", null));
    assertEquals(DeleteAccountSuccessActivity.class.getName(), nextStarted(activity));
  }

  @Test
  public void successLeadsToTheHostsMainScreen() {
    Activity success = Robolectric.buildActivity(DeleteAccountSuccessActivity.class).setup().get();
    assertTrue(titled(success, "注销成功"));
    click(success.getWindow().getDecorView(), "我知道了");
    // The success screen starts the host's main activity by class name.
    assertEquals("com.cytavel.atlas.business.main.MainActivity", nextStarted(success));
  }
}
