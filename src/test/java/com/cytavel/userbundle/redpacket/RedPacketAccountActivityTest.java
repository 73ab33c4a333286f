/*
 * Checks the red packet withdrawal form. setUp logs in and opens the form with money 12.50, the
 * amount it shows and sends. submit fills the name and account boxes and taps the confirm text,
 * after which each test reads the request, the toast, or whether the screen finishes.
 */
package com.cytavel.userbundle.redpacket;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.clickInDialog;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static com.cytavel.userbundle.JobTestSupport.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.redpacket.account.RedPacketAccountActivity;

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
public class RedPacketAccountActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;
  private Activity activity;

  @Before
  public void setUp() {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketAccountActivity.class)
        .putExtra("money", "12.50");
    activity = Robolectric.buildActivity(RedPacketAccountActivity.class, intent).setup().get();
  }

  private void submit(String name, String number) {
    ((EditText) activity.findViewById(R.id.red_packet_account_name_edt)).setText(name);
    ((EditText) activity.findViewById(R.id.red_packet_account_number_edt)).setText(number);
    // Clicks by the label text, after both fields are set, so the form reads the new values.
    click(activity.getWindow().getDecorView(), "确认提现");
  }

  @Test
  public void withdrawsToTheAccountGiven() throws Exception {
    assertTrue(titled(activity, "红包提现") && texts(activity).contains("12.50"));
    // A null data answer counts as success, after which the screen finishes.
    server.data("user.award.withdraw", "null");
    submit("张三", "zs@example.com");
    String request = sent("user.award.withdraw");
    for (String field : new String[] {"\"account\":\"zs@example.com\"", "\"accountName\":\"张三\"",
        "\"platform\":1", "\"token\":\"tok-1\"", "\"amount\":\"12.50\""}) {
      assertTrue(request, request.contains(field));
    }
    assertTrue(activity.isFinishing());
  }

  @Test
  public void emptyFieldsAreNotSent() {
    submit("", "");
    // The name is checked before the account, so an empty pair reports only the name.
    assertEquals("请输入收款人姓名", ShadowToast.getTextOfLatestToast());
    submit("张三", "");
    assertEquals("请输入收款账号", ShadowToast.getTextOfLatestToast());
    // sent gives null here because neither attempt reached the server.
    assertNull(sent("user.award.withdraw"));
  }

  @Test
  public void code806KeepsTheScreenAnd807ClosesIt() throws Exception {
    server.fail("user.award.withdraw", 806, "账号与姓名不符");
    submit("张三", "zs@example.com");
    // After 806 and its dialog the form stays open for another try; after 807 it closes.
    clickInDialog("重新填写");
    assertFalse(activity.isFinishing());
    server.fail("user.award.withdraw", 807, "今日已提现");
    submit("张三", "zs@example.com");
    clickInDialog("我知道了");
    assertTrue(activity.isFinishing());
  }
}
