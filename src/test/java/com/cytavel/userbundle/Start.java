package com.cytavel.userbundle;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the app as Android would, under Robolectric. With no option it opens the
 * manifest's launcher; {@code -Dstart.activity=<class>} opens that activity and
 * {@code -Dstart.uri=<uri>} delivers that deep link. {@code -Dstart.login=<mobile>} first logs in
 * through the app's own code screen (the code 1234 typed in). The server stand-in answers from
 * {@code -Duserbundle.server=<dir>}. It lets the main looper run, follows a screen that hands on to
 * another of the app's screens, prints the texts on the screen and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    String mobile = System.getProperty("start.login");
    if (mobile != null && !mobile.isEmpty()) {
      login(mobile);
    }
    Activity activity = open(System.getProperty("start.activity"), System.getProperty("start.uri"));
    assertNotNull("no screen opened", activity);
    shadowOf(Looper.getMainLooper()).idle();
    // A screen that closes and hands on to another of the app's screens: Android shows that one.
    Intent next = shadowOf(activity).peekNextStartedActivity();
    for (int hops = 0; hops < 3 && activity.isFinishing() && next != null
        && next.getComponent() != null && isOurs(next.getComponent()); hops++) {
      activity = launch(shadowOf(activity).getNextStartedActivity());
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(activity).peekNextStartedActivity();
    }
    System.out.println("screen: " + activity.getClass().getName()
        + (next == null ? "" : "  (started: " + next + ")"));
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    save(root, new File("target", activity.getClass().getSimpleName() + ".png"));
  }

  public static Activity open(String activityName, String uri) throws Exception {
    Intent intent;
    if (uri != null && !uri.isEmpty()) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    } else if (activityName != null && !activityName.isEmpty()) {
      intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName);
    } else {
      intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
    if (intent.getComponent() == null) {
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
          .queryIntentActivities(intent, 0);
      if (found.isEmpty()) {
        return null;
      }
      intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName,
          found.get(0).activityInfo.name));
    }
    return launch(intent);
  }

  static Activity launch(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static boolean isOurs(ComponentName component) {
    try {
      Class.forName(component.getClassName());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /** The app's own login: the code screen for the mobile, with the code typed in. */
  public static void login(String mobile) throws Exception {
    Activity code = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
        "com.cytavel.userbundle.business.login.VerificationCodeActivity").putExtra("phone", mobile));
    int[] boxes = {R.id.first_et, R.id.second_et, R.id.third_et, R.id.forth_et};
    for (int i = 0; i < boxes.length; i++) {
      ((TextView) code.findViewById(boxes[i])).setText(String.valueOf(i + 1));
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("login " + mobile + ": "
        + (shadowOf(code).getNextStartedActivity() == null ? "failed" : "done"));
  }

  static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }

  static void save(View root, File file) throws Exception {
    int width = root.getWidth() > 0 ? root.getWidth() : 480;
    int height = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved " + file.getAbsolutePath());
  }
}
