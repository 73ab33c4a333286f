/*
 * Checks the ride history screen and its service history page. Both are driven by the last-used
 * tab list saved as JSON in preferences, where each entry has a type and a name. The main screen
 * shows totals from extras, marks a tab from the saved list, and its top bar opens the service
 * page. The service page builds tabs from the saved entries it accepts, keeps their saved order
 * and selects the first one.
 */
package com.cytavel.userbundle.business.ridehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridehistory.history.RideHistoryActivity;
import com.cytavel.userbundle.business.ridehistory.service.RideHistoryServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryActivityTest {

  @Test
  public void showsTotalsAndLastTabsAndOpensTheServiceHistory() {
    // commit writes the list at once, so it is in place before the screen reads it while starting.
    RuntimeEnvironment.getApplication().getSharedPreferences("sp_last_tab", Context.MODE_PRIVATE).edit()
        .putString("last_tab_items", "[{\"type\":2,\"name\":\"助力车\"},{\"type\":1,\"name\":\"单车\"}]").commit();
    // Totals come as string extras, and the distance is shown exactly as given.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RideHistoryActivity.class)
        .putExtra("distance", "12.5").putExtra("rideCarbon", "300").putExtra("rideCal", "80");
    RideHistoryActivity activity = Robolectric.buildActivity(RideHistoryActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("12.5", ((TextView) activity.findViewById(R.id.myinfo_sum_ride_distance)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.ride_history_sbg).getVisibility());
    // The first saved entry is type 2, and the moped tab's underline is expected to be visible.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_moped).findViewById(R.id.view_bottom_line).getVisibility());
    // The other bundles' screens are not installed here: the container stays empty.
    assertEquals(0, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
    TopBar topBar = activity.findViewById(R.id.top_bar);
    // Child 2 of the top bar is the button that opens the service history.
    topBar.getChildAt(2).performClick();
    assertEquals(RideHistoryServiceActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void serviceHistoryShowsTheSavedTabsButTheThird() {
    // Types 1, 3 and 2 are saved, but only types 1 and 2 are expected to become tabs.
    RuntimeEnvironment.getApplication().getSharedPreferences("sp_last_tab", Context.MODE_PRIVATE).edit()
        .putString("last_tab_items", "[{\"type\":1,\"name\":\"单车\"},{\"type\":3,\"name\":\"其他\"},"
            + "{\"type\":2,\"name\":\"助力车\"}]").commit();
    RideHistoryServiceActivity activity = Robolectric.buildActivity(RideHistoryServiceActivity.class).setup().get();
    ViewGroup tabs = activity.findViewById(R.id.ride_history_service_sbg);
    assertEquals(View.VISIBLE, tabs.getVisibility());
    // Two tabs remain in saved order: type 1 first, then type 2 with its saved name.
    assertEquals(2, tabs.getChildCount());
    assertEquals("助力车", ((TextView) tabs.getChildAt(1)).getText().toString());
    assertTrue(tabs.getChildAt(0).isSelected());
  }
}
