package com.cytavel.userbundle.autonym;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cytavel.userbundle.JobTestSupport;
import com.talrelia.cropimage.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps shared by the real-name and licence tests: server folder, login, looper, photos. */
public final class Steps {

  private Steps() {
  }

  public static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  /** A fresh server folder and a logged-in user (the login path comes in a later step). */
  public static File server() throws Exception {
    File dir = Files.createTempDirectory("server").toFile();
    new JobTestSupport(dir);
    JobTestSupport.login();
    return dir;
  }

  public static void answer(File dir, String action, String data) throws Exception {
    String json = "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    Files.write(new File(dir, action + ".json").toPath(), json.getBytes(UTF_8));
  }

  /** Runs the main looper past the double-click guard. */
  public static void idle() {
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
  }


  public static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  /** A screen of the host that starts the job, as the app's other screens do. */
  public static Activity caller() {
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Answers the chooser the activity opened with a gallery picture, then runs the crop. */
  public static void pickPhoto(Activity activity) throws Exception {
    ShadowActivity shadow = shadowOf(activity);
    Intent chooser = shadow.getNextStartedActivityForResult().intent;
    File picture = new File(activity.getCacheDir(), "gallery.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    Intent crop = shadow.getNextStartedActivityForResult().intent;
    ShadowActivity cropped = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
    shadow.receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
    idle();
  }
}
