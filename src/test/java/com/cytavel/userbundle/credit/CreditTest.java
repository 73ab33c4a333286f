/*
 * Robolectric tests of the two credit screens. The home screen shows the score and the latest
 * record and hides the record block when none is returned. It toasts the server message when a
 * reload fails, and when logged out it sends nothing and starts the login screen. The record list
 * asks for type 0 or 1 depending on the all extra and pages by the last item's timestamp.
 * records(count, firstTime) builds replies whose event times count down from firstTime, so the
 * paging key can be predicted.
 */
package com.cytavel.userbundle.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.credit.history.CreditListActivity;
import com.cytavel.userbundle.business.credit.home.MyCreditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

  private static String records(int count, long firstTime) {
    StringBuilder json = new StringBuilder("{\"record\":[");
    for (int i = 0; i < count; i++) {
      // Event times run firstTime, firstTime-1 and so on down to firstTime-count+1; records(20,
      // 1000) ends at 981.
      json.append(i == 0 ? "" : ",").append("{\"rule\":\"按时还车\",\"eventTime\":")
          .append(firstTime - i).append(",\"score\":1,\"scoreType\":1}");
    }
    return json.append("]}").toString();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void homeShowsScoreAndLatestRecordAndOpensRecords() throws Exception {
    new JobTestSupport().loggedIn().data("user.credit.info",
        "{\"creditScore\":95,\"latestRecord\":{\"rule\":\"按时还车\",\"eventTime\":0,\"score\":2,\"scoreType\":1}}");
    MyCreditActivity activity = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
    idle();
    assertTrue(titled(activity, "信用记录"));
    assertEquals("95", ((TextView) activity.findViewById(R.id.credit_point_total)).getText().toString());
    assertEquals("按时还车", ((TextView) activity.findViewById(R.id.credit_title)).getText().toString());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.credit_detail).getVisibility());

    activity.findViewById(R.id.bad_record).performClick();
    Intent bad = shadowOf(activity).getNextStartedActivity();
    assertEquals(CreditListActivity.class.getName(), bad.getComponent().getClassName());
    // The bad-record entry must pass all as false; the default of true makes a missing extra fail.
    assertTrue(!bad.getBooleanExtra("all", true));
    idle();
    activity.findViewById(R.id.credit_help).performClick();
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertTrue(help.getDataString().contains("guid=e84001f8c73f4eb587cfeafe464aee78"));
  }

  @Test
  public void homeHidesMissingRecordAndShowsFailure() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.credit.info", "{\"creditScore\":80}");
    org.robolectric.android.controller.ActivityController<MyCreditActivity> controller =
        Robolectric.buildActivity(MyCreditActivity.class).setup();
    idle();
    assertEquals(View.GONE, controller.get().findViewById(R.id.credit_detail).getVisibility());

    // The failure is set only after the first successful load. Pausing and resuming makes the
    // screen request again and toast 服务繁忙.
    server.fail("user.credit.info", 500, "服务繁忙");
    controller.pause().resume();
    idle();
    assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutLoginTheRequestIsNotSentAndLoginOpens() throws Exception {
    // Without loggedIn() no token is stored, so the activity must not send the request.
    JobTestSupport server = new JobTestSupport();
    MyCreditActivity activity = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
    idle();
    assertTrue(server.sentAll("user.credit.info").isEmpty());
    assertEquals("com.cytavel.userbundle.business.login.LoginActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void deepLinkWithoutExtraListsAllRecordsAndRefreshKeepsThem() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.credit.record", records(20, 1000));
    // The intent carries no all extra, and every request, including the refresh, is expected to
    // use type 0.
    CreditListActivity activity = Robolectric.buildActivity(CreditListActivity.class,
        new Intent()).setup().get();
    idle();
    ListView list = activity.findViewById(R.id.credit_list);
    // Twenty rows plus one footer, since a page of twenty leaves more to load.
    assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
    assertEquals(1, list.getFooterViewsCount());

    ((android.support.v4.widget.SwipeRefreshLayout) activity.findViewById(R.id.detail_refresh_srl))
        .setRefreshing(true);
    // refreshListener is fetched by reflection and called directly, because setRefreshing(true)
    // only shows the spinner and does not notify the listener.
    org.robolectric.util.ReflectionHelpers.<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener>getField(
        activity, "refreshListener").onRefresh();
    idle();
    for (String request : server.sentAll("user.credit.record")) {
      assertTrue(request, request.contains("\"type\":0"));
    }
  }

  @Test
  public void loadMoreAppendsAndAnEmptyPageKeepsTheRows() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.credit.record", records(20, 1000));
    CreditListActivity activity = Robolectric.buildActivity(CreditListActivity.class,
        new Intent().putExtra("all", false)).setup().get();
    idle();
    ListView list = activity.findViewById(R.id.credit_list);
    assertTrue(server.sentAll("user.credit.record").get(0).contains("\"type\":1"));

    // The next page: five records timed 500 down to 496.
    server.data("user.credit.record", records(5, 500));
    // Position 20 is the footer after twenty rows, and clicking it loads the next page.
    list.getAdapter().getView(20, null, list).performClick();
    idle();
    assertEquals(25, list.getAdapter().getCount());
    // 981 is the event time of row 20 of the first page, that is 1000 - 19.
    assertTrue(server.sentAll("user.credit.record").get(1).contains("\"lastItemTimestamp\":981"));

    server.data("user.credit.record", "{\"record\":[]}");
    // Forces another load even though the last page was short, so the empty-page case can be
    // reached.
    activity.setHasMore(true);
    list.getAdapter().getView(25, null, list).performClick();
    idle();
    // An empty page must leave the list visible with its 25 entries.
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(25, list.getAdapter().getCount());
  }
}
