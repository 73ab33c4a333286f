package com.cytavel.userbundle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavel.corebundle.net.ServerStandIn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the job tests share: a server folder, a stored login, the screen's texts. */
public final class JobTestSupport {

  private final File dir;

  /** A server folder of the test's own. */
  public JobTestSupport() throws IOException {
    this(Files.createTempDirectory("userbundle-server").toFile());
  }

  public JobTestSupport(File dir) {
    this.dir = dir;
    System.setProperty(ServerStandIn.SETTING, dir.getPath());
    ServerStandIn.clear();
    // ButterKnife's click debounce is a static flag, re-armed on a main looper that a test's end
    // may have dropped.
    try {
      java.lang.reflect.Field enabled =
          butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
      // The funds an earlier test left in the account manager's 5-second cache are dropped.
      java.lang.reflect.Field funds =
          com.cytavel.userbundle.account.AccountManager.class.getDeclaredField("instance");
      funds.setAccessible(true);
      funds.set(null, null);
      // The HelloBi reward factors are read once; each test's stored ones are read anew.
      java.lang.reflect.Field factors =
          com.cytavel.userbundle.util.BonusRewardConfig.class.getDeclaredField("instance");
      factors.setAccessible(true);
      factors.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  public JobTestSupport answer(String action, String json) throws Exception {
    Files.write(new File(dir, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    return this;
  }

  public JobTestSupport data(String action, String dataJson) throws Exception {
    return answer(action, "{\"code\":0,\"msg\":\"\",\"data\":" + dataJson + "}");
  }

  /** The pay flow's config and the Alipay pre-order it then asks for. */
  public JobTestSupport payConfig() throws Exception {
    return data("user.deposit.configInfo",
        "{\"wxAction\":\"user.deposit.wxPreOrder\",\"aliAction\":\"user.deposit.aliPreOrder\"}")
        .data("user.deposit.aliPreOrder", "{\"orderStr\":\"o-1\"}");
  }

  public JobTestSupport fail(String action, int code, String msg) throws Exception {
    return answer(action, "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}");
  }

  /** A user who logged in before: the token the user store keeps. */
  public JobTestSupport loggedIn() {
    login();
    return this;
  }

  public static void login() {
    RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE)
        .edit().putString("token", "tok-1").putString("mobile", "13800000000")
        .putString("login_info", "{\"guid\":\"u1\",\"token\":\"tok-1\",\"key\":\"k\"}").commit();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The JSON of each request sent with {@code action}, in order. */
  public static List<String> sentAll(String action) {
    List<String> list = new ArrayList<>();
    for (ServerStandIn.Received r : ServerStandIn.received()) {
      if (r.action.equals(action)) {
        list.add(r.json);
      }
    }
    return list;
  }

  /** The last request sent for the action, as JSON, or null. */
  public static String sent(String action) {
    String json = null;
    for (ServerStandIn.Received r : ServerStandIn.received()) {
      if (r.action.equals(action)) {
        json = r.json;
      }
    }
    return json;
  }

  public static String texts(Activity activity) {
    StringBuilder out = new StringBuilder();
    collect(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  /** Whether the screen's top bar shows the title. */
  public static boolean titled(Activity activity, String title) {
    return find(activity.findViewById(R.id.top_bar), title) != null;
  }

  public static String dialogTexts() {
    StringBuilder out = new StringBuilder();
    collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
    return out.toString();
  }

  /** Taps the shown view whose text is {@code text}. */
  public static void click(View root, String text) {
    View view = find(root, text);
    if (view == null) {
      throw new AssertionError("no \"" + text + "\" on screen");
    }
    view.performClick();
    idle();
  }

  public static void clickInDialog(String text) {
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
  }

  public static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void collect(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
