/*
 * Opens the red packet records with one login and one answer holding two records. It checks that
 * the records show and that the request names its cache key, then simulates reaching the end of
 * the list and destroys the screen to check the stored cache time. The description text of the
 * first record is what proves the records were shown.
 */
package com.cytavel.userbundle.redpacket;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.content.Context;
import android.widget.AbsListView;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.redpacket.detail.RedPacketDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void showsTheRecordsAndAShortPageEndsTheList() throws Exception {
    JobTestSupport server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
    server.data("user.award.record", "{\"records\":["
        + "{\"amount\":\"1.00\",\"time\":1700000000000,\"type\":1,\"desc\":\"骑行红包\"},"
        + "{\"amount\":\"5.00\",\"time\":1690000000000,\"type\":2,\"status\":1}]}");
    ActivityController<RedPacketDetailActivity> controller =
        Robolectric.buildActivity(RedPacketDetailActivity.class).setup();
    JobTestSupport.idle();
    assertTrue(titled(controller.get(), "红包明细") && texts(controller.get()).contains("骑行红包"));
    // lastLoaderTimeTag names the key in last_refresh_time_new that destroy later resets.
    assertTrue(sent("user.award.record")
        .contains("\"lastLoaderTimeTag\":\"last_load_time_redpacket_all\""));

    // Cleared so that the count below sees only requests caused by the scroll.
    ServerStandIn.clear();
    PullListView list = controller.get().findViewById(R.id.redpacket_detail_lv);
    // Calling the scroll callback by hand simulates reaching the bottom. Two records make a short
    // page, so no next page is requested.
    list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    JobTestSupport.idle();
    assertEquals(0, ServerStandIn.received().size());

    // a withdrawal in progress was shown: the list's cache time is reset for the next visit
    controller.destroy();
    // 0 is the default when the key is absent, so reading -1 proves that destroy wrote it.
    assertEquals(-1, controller.get().getSharedPreferences("last_refresh_time_new",
        Context.MODE_PRIVATE).getLong("last_load_time_redpacket_all", 0));
  }
}
