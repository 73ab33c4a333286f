/*
 * Exercises the bundle's receivers through real broadcasts. The push helper sends a global notify
 * broadcast carrying push_type, status and reason, then runs the looper, after which the test
 * reads the activity the application started. The relay test registers StudentCertReceiver and
 * AutonymReceiver on the local manager and collects what their listeners hear, in order. The last
 * test checks which preference file the clear-cache broadcast empties.
 */
package com.cytavel.userbundle.receiver;

import static com.cytavel.userbundle.autonym.Steps.app;
import static com.cytavel.userbundle.autonym.Steps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.student.AutonymStudentActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push receiver opens its screens, the cache receiver clears, the relays reach listeners. */
@RunWith(RobolectricTestRunner.class)
public class UserReceiversTest {

  @Test
  public void pushTypesOpenTheirScreens() {
    Application app = (Application) app();
    push("type.autonym", 3, null);
    // Each getNextStartedActivity call takes one intent off the queue, so the asserts follow the
    // pushes one to one.
    Intent result = shadowOf(app).getNextStartedActivity();
    assertEquals(AutonymResultActivity.class.getName(), result.getComponent().getClassName());
    // The push status is passed on unchanged as autonymResult; the default -1 would mean the extra
    // is missing.
    assertEquals(3, result.getIntExtra("autonymResult", -1));
    push("type.autonym", 0, null);
    assertEquals(SuccessActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    push("type.stu.cert", 1, "证件不清晰");
    Intent failed = shadowOf(app).getNextStartedActivity();
    assertEquals(SuccessShowMsgActivity.class.getName(), failed.getComponent().getClassName());
    // The reason from the push ends up inside the failure text.
    assertTrue(failed.getStringExtra("successShowInfo").contains("失败原因：证件不清晰"));
    // The failure page carries a nested intent that points at student certification.
    Intent again = failed.getParcelableExtra("successShowIntent");
    assertEquals(AutonymStudentActivity.class.getName(), again.getComponent().getClassName());
  }

  @Test
  public void relaysReachTheirListeners() {
    final List<String> heard = new ArrayList<>();
    StudentCertReceiver student = new StudentCertReceiver();
    student.setListener((status, reason) -> heard.add(status + " " + reason));
    AutonymReceiver autonym = new AutonymReceiver();
    autonym.setListener(name -> heard.add(name));
    LocalBroadcastManager local = LocalBroadcastManager.getInstance(app());
    // The notify pushes are sent globally, so they can only reach these local receivers through a
    // relay.
    local.registerReceiver(student, new IntentFilter("com.talrelia.student.cert"));
    local.registerReceiver(autonym, new IntentFilter("com.cytavel.autonym.change"));
    push("type.stu.cert.notify", 1, "照片模糊");
    push("type.stu.cert.notify", 2, null);
    // Sent straight to the local manager, with no push involved.
    local.sendBroadcast(new Intent("com.cytavel.autonym.change").putExtra("realName", "张三"));
    // Local broadcasts are delivered from the main looper, so no listener hears anything until
    // idle runs.
    idle();
    // The order follows the sends, and a missing reason is joined as the text null.
    assertEquals("[1 照片模糊, 2 null, 张三]", heard.toString());
  }

  @Test
  public void clearCacheEmptiesTheNamedPreferences() {
    // commit writes synchronously, so both files hold their values before the broadcast is sent.
    app().getSharedPreferences("sp_hellob", Context.MODE_PRIVATE).edit().putInt("points", 5).commit();
    app().getSharedPreferences("user_store", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
    app().sendBroadcast(new Intent("com.cytavel.clear.cache"));
    idle();
    assertTrue(app().getSharedPreferences("sp_hellob", Context.MODE_PRIVATE).getAll().isEmpty());
    // user_store is not emptied by the clear-cache broadcast, so the token survives.
    assertEquals("t", app().getSharedPreferences("user_store", Context.MODE_PRIVATE).getString("token", null));
  }

  private static void push(String type, int status, String reason) {
    app().sendBroadcast(new Intent("com.cytavel.userbundle.action_notify")
        .putExtra("push_type", type).putExtra("status", status).putExtra("reason", reason));
    idle();
  }
}
