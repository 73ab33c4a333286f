/*
 * Checks paging in the wallet history. Each request asks for at most 20 rows from an offset.
 * Scrolling to the last row loads more until the rows shown reach the orderCount the server
 * reports.
 */
package com.cytavel.userbundle.business.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;


import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.wallet.walletdetail.WalletDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletDetailActivityTest {

  /**
   * Builds one answer, where count is the total orderCount and rows is the number of entries on
   * this page. Each entry has money 1.00 and pay type 2, and is stamped a minute before the
   * previous one. For example, page(25, 5) gives a total of 25 with 5 rows.
   */
  private static String page(int count, int rows) {
    StringBuilder json = new StringBuilder("{\"orderCount\":" + count + ",\"orderInfo\":[");
    for (int i = 0; i < rows; i++) {
      json.append(i == 0 ? "" : ",").append("{\"money\":\"1.00\",\"payType\":2,\"typeName\":\"充值\",\"updateTime\":")
          .append(1765843200000L - i * 60000L).append('}');
    }
    return json.append("]}").toString();
  }

  private static WalletDetailActivity open() {
    WalletDetailActivity activity = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void pagesTheHistoryByTwenty() throws Exception {
    // The first page holds 20 of 25 rows.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.deposit.detail", page(25, 20));
    WalletDetailActivity activity = open();
    ListView list = activity.findViewById(R.id.wallet_detail_lv);
    assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
    // Only the next answer changes, and earlier requests keep what they received.
    server.data("user.deposit.detail", page(25, 5));
    // Selecting row 19, the last of 20, triggers the second request with offset 20.
    list.setSelection(19);
    shadowOf(Looper.getMainLooper()).idle();
    List<String> requests = server.sentAll("user.deposit.detail");
    assertEquals(2, requests.size());
    assertTrue(requests.get(1), requests.get(1).contains("\"limit\":20,\"offset\":20"));
    // 20 plus 5 rows equal the orderCount of 25.
    assertEquals(25, list.getAdapter().getCount() - list.getFooterViewsCount());
    assertEquals(View.GONE, activity.findViewById(R.id.detail_empty_tv).getVisibility());
    // all 25 are shown: reaching the end again asks for nothing
    list.setSelection(24);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, server.sentAll("user.deposit.detail").size());
  }

  @Test
  public void anEmptyHistoryShowsTheEmptyText() throws Exception {
    // A zero total with no rows must show the empty text.
    new JobTestSupport().loggedIn().data("user.deposit.detail", page(0, 0));
    assertEquals(View.VISIBLE, open().findViewById(R.id.detail_empty_tv).getVisibility());
  }
}
