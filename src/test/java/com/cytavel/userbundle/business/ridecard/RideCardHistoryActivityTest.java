/*
 * Checks the ride card history screen for the two platform values it is started with. Platform 0
 * gives the all-cards title and platform 1 the other title, and the value is sent in the history
 * request. The screen is always started through its own start method from a blank caller, so its
 * intent carries whatever extras that method sets.
 */
package com.cytavel.userbundle.business.ridecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.ridecard.history.RideCardHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideCardHistoryActivityTest {

  private static RideCardHistoryActivity open(int platform) {
    // A blank activity serves as the caller, and the intent it records becomes the screen's launch
    // intent.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    RideCardHistoryActivity.start(caller, platform);
    RideCardHistoryActivity activity = Robolectric.buildActivity(RideCardHistoryActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup().get();
    // Runs the looper so the history request made at startup is answered before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static String title(Activity activity) {
    // The title is read from child 1 of the top bar, which is a TextView.
    return ((TextView) ((TopBar) activity.findViewById(R.id.top_bar)).getChildAt(1)).getText().toString();
  }

  @Test
  public void showsTheCardHistory() throws Exception {
    // One record is enough to show one row and hide the empty text.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.monthcard.history",
        "{\"records\":[{\"addDays\":30,\"eventType\":3,\"getTimeValue\":1765843200000,\"eventDesc\":\"购买骑行卡\","
            + "\"rightDesc\":[\"免押金\"]}]}");
    RideCardHistoryActivity activity = open(0);
    assertEquals(activity.getString(R.string.person_detail_card_all), title(activity));
    ListView list = activity.findViewById(R.id.card_detail_lv);
    assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    assertEquals(View.GONE, activity.findViewById(R.id.detail_empty_tv).getVisibility());
    assertTrue(server.sentAll("user.monthcard.history").get(0).contains("\"platform\":0"));
  }

  @Test
  public void alipayCardsAreAskedForByPlatformOne() throws Exception {
    // An empty records array leaves no rows, so the empty text must show.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.monthcard.history", "{\"records\":[]}");
    RideCardHistoryActivity activity = open(1);
    assertEquals(activity.getString(R.string.person_detail_card_ali), title(activity));
    // The platform passed to start reaches the request body unchanged.
    assertTrue(server.sentAll("user.monthcard.history").get(0).contains("\"platform\":1"));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_empty_tv).getVisibility());
  }
}
