/*
 * Opens the real-name result screen with canned user.certificate.status answers and checks each
 * branch. Status 3 shows the failure text with its cause, plus a reupload button that opens
 * AutonymFastActivity and finishes the screen. Status 2 shows the reviewing text, hides reupload
 * and keeps the screen open. Status 0 sends a local broadcast carrying autonymResult 1 and
 * finishes the screen right away.
 */
package com.cytavel.userbundle.autonym;

import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real-name status page and its branches. */
@RunWith(RobolectricTestRunner.class)
public class AutonymResultTest {

  @Test
  public void failedStatusShowsCauseAndReuploads() throws Exception {
    File dir = server();
    answer(dir, "user.certificate.status", "{\"status\":3,\"cause\":\"照片模糊\"}");
    AutonymResultActivity activity = open(AutonymResultActivity.class,
        new Intent(app(), AutonymResultActivity.class).putExtra("autonymResult", 2));
    assertEquals("认证未通过", text(activity, R.id.autonym_result_tv));
    // The cause from the answer follows a fixed prefix.
    assertEquals("未通过原因：照片模糊", text(activity, R.id.autonym_result_reason_tv));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.reupload_tv).getVisibility());
    activity.findViewById(R.id.reupload_tv).performClick();
    idle();
    assertEquals(AutonymFastActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void checkingAndPassedStatuses() throws Exception {
    File dir = server();
    answer(dir, "user.certificate.status", "{\"status\":2}");
    AutonymResultActivity checking = open(AutonymResultActivity.class,
        new Intent(app(), AutonymResultActivity.class));
    assertEquals("认证审核中", text(checking, R.id.autonym_result_tv));
    // Reupload is hidden while the check is still under review.
    assertEquals(View.GONE, checking.findViewById(R.id.reupload_tv).getVisibility());
    assertTrue(!checking.isFinishing());

    final List<Integer> results = new ArrayList<>();
    // The receiver is registered before the passed screen opens, so the broadcast that screen
    // sends on loading is caught; a value of -1 would mean the extra was missing.
    LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        results.add(intent.getIntExtra("autonymResult", -1));
      }
    }, new IntentFilter("com.cytavel.userbundle.autonym.result"));
    // Rewriting the answer file between the two screens changes the status that the next request
    // receives.
    answer(dir, "user.certificate.status", "{\"status\":0}");
    AutonymResultActivity passed = open(AutonymResultActivity.class,
        new Intent(app(), AutonymResultActivity.class));
    // Exactly one broadcast arrived, and it carried 1 for status 0.
    assertEquals("[1]", results.toString());
    assertTrue(passed.isFinishing());
  }

  private static String text(AutonymResultActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
