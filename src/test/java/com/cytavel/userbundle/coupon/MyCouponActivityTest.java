/*
 * Robolectric tests of the coupon list. coupons(count) writes a user.coupon.list reply with count
 * entries, and open() launches with valid true and idles. The first test covers switching to the
 * gift tab, the QR dialog behind 去使用, a local broadcast that marks the coupon used, copying a
 * code, and the help link. The second checks paging through the footer row. The third checks the
 * empty message for a reply without a coupons array.
 */
package com.cytavel.userbundle.coupon;

import static com.cytavel.userbundle.JobTestSupport.click;
import static com.cytavel.userbundle.JobTestSupport.dialogTexts;
import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.coupon.MyCouponActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private JobTestSupport server;

  @Before
  public void setUp() {
    server = new JobTestSupport(folder.getRoot());
    JobTestSupport.login();
  }

  private void coupons(int count) throws Exception {
    StringBuilder list = new StringBuilder();
    for (int i = 0; i < count; i++) {
      // Entry i gets amount i+1, name 券i and code CODEi; only entry 0 has activityType 0, the
      // others -99. For count 2 that gives 券0/CODE0 and 券1/CODE1.
      list.append(i == 0 ? "" : ",").append("{\"amount\":\"").append(i + 1)
          .append("\",\"name\":\"券").append(i).append("\",\"validDate\":\"2027-01-31\",")
          .append("\"couponCode\":\"CODE").append(i).append("\",\"activityType\":")
          .append(i == 0 ? 0 : -99).append(",\"checkPrompt\":\"请出示\"}");
    }
    // Each call replaces the reply, so the next request returns the new count.
    server.data("user.coupon.list", "{\"coupons\":[" + list + "]}");
  }

  private Activity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class)
        .putExtra("valid", true);
    Activity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
    JobTestSupport.idle();
    return activity;
  }

  @Test
  public void validCouponsTabsGiftQrCodeAndCopy() throws Exception {
    coupons(2);
    Activity activity = open();
    assertTrue(titled(activity, "我的优惠券"));
    assertTrue(sent("user.coupon.list").contains("\"type\":0,\"couponType\":0"));
    assertTrue(texts(activity).contains("券1"));

    click(activity.getWindow().getDecorView(), "礼品券");
    assertTrue(sent("user.coupon.list").contains("\"couponType\":2"));
    click(activity.getWindow().getDecorView(), "去使用");
    ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_iv);
    // The QR bitmap must be wider than 100 pixels, which a placeholder or empty image would not
    // pass.
    assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 100);
    // After this broadcast the screen is expected to show 兑换成功 in a dialog and relabel the coupon
    // as 已使用.
    LocalBroadcastManager.getInstance(activity)
        .sendBroadcast(new Intent("com.talrelia.coupon.qrcode"));
    JobTestSupport.idle();
    assertTrue(dialogTexts().contains("兑换成功"));
    assertTrue(texts(activity).contains("已使用"));

    click(activity.getWindow().getDecorView(), "复制");
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // CODE1 is the second entry's code, the one expected on the clipboard after 复制.
    assertEquals("CODE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    activity.findViewById(R.id.my_coupon_ques_iv).performClick();
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertNotNull(help);
    assertTrue(help.getDataString().contains("guid=f5c488a2f4fb44ab82c20f02d54f6cb0"));
  }

  @Test
  public void fullPageOffersMoreAndShortPageEndsTheList() throws Exception {
    coupons(10);
    Activity activity = open();
    ListView list = activity.findViewById(R.id.coupon_listview);
    // Position 10 is the footer that follows the ten coupon rows.
    View footer = list.getAdapter().getView(10, null, list);
    assertEquals("加载更多", ((TextView) footer.findViewById(R.id.footview_tv)).getText());
    footer.performClick();
    JobTestSupport.idle();
    // After a full first page of ten, the footer's request is expected to carry start 2.
    assertTrue(sent("user.coupon.list").contains("\"start\":2"));
    // A three-entry page is shorter than ten, which is expected to end paging.
    coupons(3);
    footer.performClick();
    JobTestSupport.idle();
    // Ten rows, then ten more from the first footer click, then three, make 23; the subtraction
    // removes the footer.
    assertEquals(23, list.getAdapter().getCount() - 1);
    assertEquals("没有更多优惠券了", ((TextView) footer.findViewById(R.id.footview_tv)).getText());
  }

  @Test
  public void replyWithoutCouponsShowsTheEmptyMessage() throws Exception {
    server.data("user.coupon.list", "{}");
    Activity activity = open();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.message_empty_tv).getVisibility());
  }
}
