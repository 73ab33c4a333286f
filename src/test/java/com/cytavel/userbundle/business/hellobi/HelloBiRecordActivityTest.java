/*
 * Checks the coin record screen against a canned server. Totals and one history row come from the
 * history answer. The rule link clears a red dot through two saved preference flags, and an extra
 * makes the life house button fetch a mall link and leave. Each test sets up its server through
 * JobTestSupport's chained calls before opening the screen, because the screen sends its requests
 * while it starts.
 */
package com.cytavel.userbundle.business.hellobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelloBiRecordActivityTest {

  /**
   * Idles the main looper after setup so that requests started during creation are answered before
   * the asserts run.
   */
  private static HelloBiRecordActivity open(Intent intent) {
    HelloBiRecordActivity activity =
        Robolectric.buildActivity(HelloBiRecordActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static Intent intent() {
    return new Intent(RuntimeEnvironment.getApplication(), HelloBiRecordActivity.class);
  }

  @Test
  public void showsTotalsAndRecords() throws Exception {
    // Totals arrive as strings: 120 fills the total format string and 5 goes into the month-end
    // expiry text.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.point.history",
        "{\"sumScore\":\"120\",\"monthExpireNum\":\"5\",\"records\":[{\"occurDate\":1765843200000,"
            + "\"recordTypeDesc\":\"骑行奖励\",\"score\":10}]}");
    HelloBiRecordActivity activity = open(intent());
    assertEquals(activity.getString(R.string.hellob_total_count, "120"),
        ((TextView) activity.findViewById(R.id.hellob_count)).getText().toString());
    assertEquals("本月底将有5个哈罗币过期", ((TextView) activity.findViewById(R.id.tv_overdue_eom)).getText().toString());
    ListView list = activity.findViewById(R.id.hellob_detail_lv);
    // Footers are subtracted so only record rows count: one record in, one row shown.
    assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    // The first request, made while the screen opens, is marked as a refresh with true.
    assertTrue(server.sentAll("user.point.history").get(0).contains("\"refreshOrLoadMore\":true"));
  }

  @Test
  public void ruleLinkClearsTheRedDotForGood() throws Exception {
    new JobTestSupport().loggedIn();
    HelloBiRecordActivity activity = open(intent());
    View dot = activity.findViewById(R.id.iv_red_point);
    // With fresh preferences the dot shows.
    assertEquals(View.VISIBLE, dot.getVisibility());
    activity.findViewById(R.id.hellob_rule_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, dot.getVisibility());
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("guid="));
    SharedPreferences prefs =
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_hellob", Context.MODE_PRIVATE);
    // getBoolean defaults to true here, so reading false proves each flag was written as false.
    assertFalse(prefs.getBoolean("sp_hellob_show_new_rule_point", true));
    assertFalse(prefs.getBoolean("sp_hellob_show_new_rule_tips", true));
    // A second screen reads the saved flags and keeps the dot hidden.
    assertEquals(View.GONE, open(intent()).findViewById(R.id.iv_red_point).getVisibility());
  }

  @Test
  public void lifeHouseButtonOpensTheMallWhenAsked() throws Exception {
    new JobTestSupport().loggedIn().data("user.point.autoLogin", "{\"link\":\"http://localhost/mall\"}");
    HelloBiRecordActivity activity = open(intent().putExtra("isLifeHouseClose", true));
    activity.findViewById(R.id.tv_life_house).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The link from the autoLogin answer is opened unchanged and the screen finishes.
    assertEquals("http://localhost/mall", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
  }
}
