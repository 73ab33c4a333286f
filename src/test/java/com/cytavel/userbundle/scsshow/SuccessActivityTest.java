/*
 * Tests the success screen, which shows a payment result plus a ride-card award to claim, and the
 * simpler message screen that opens a follow-up intent. open() builds SuccessActivity from a JSON
 * successInfo extra with the chosen card type and taps the receive button. It then drains the main
 * looper so the claim request and its reply are handled before the assertions run. JobTestSupport
 * supplies the server replies and records each request sent, so the tests can count claims.
 */
package com.cytavel.userbundle.scsshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

  private SuccessActivity open(int cardType) {
    // The rideCardInfo type selects the claim request: as the two tests show, 0 sends
    // user.deposit.receiveCard and 1 sends cytavel.vip.receiveRideCardAward.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
        .putExtra("successInfo", "{\"title\":\"押金缴纳成功\",\"btnText\":\"完成\",\"rideCardInfo\":"
            + "{\"rideCardTitle\":\"7天骑行卡\",\"rideCardMsg\":\"领取后生效\",\"type\":" + cardType + "}}");
    SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
    activity.findViewById(R.id.card_receive_tv).performClick();
    // The claim's reply is handled through the main looper, so without idling the button text
    // would still be the unclaimed one.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static String text(SuccessActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void claimsTheDepositCardAndShowsItReceived() throws Exception {
    // A null data payload counts as a successful claim, after which the button shows the received
    // string.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.deposit.receiveCard", "null");
    SuccessActivity activity = open(0);
    assertEquals("押金缴纳成功", text(activity, R.id.success_title));
    assertEquals("完成", text(activity, R.id.success_showinfo_confirm));
    assertEquals(1, server.sentAll("user.deposit.receiveCard").size());
    assertEquals(activity.getString(R.string.str_ride_card_award_received), text(activity, R.id.card_receive_tv));
  }

  @Test
  public void claimsTheBoughtCardAwardAndShowsAFailure() throws Exception {
    // Code 500 with an empty msg is a failed claim: a failure toast comes from the string resource
    // and the button keeps its claim label.
    JobTestSupport server = new JobTestSupport().loggedIn()
        .answer("cytavel.vip.receiveRideCardAward", "{\"code\":500,\"msg\":\"\"}");
    SuccessActivity activity = open(1);
    assertEquals(1, server.sentAll("cytavel.vip.receiveRideCardAward").size());
    assertEquals(activity.getString(R.string.str_ride_card_award_receive_fail), ShadowToast.getTextOfLatestToast());
    assertEquals("立即领取", text(activity, R.id.card_receive_tv));
  }

  @Test
  public void showMsgConfirmOpensTheFollowUpAndCloses() {
    SuccessShowInfo info = new SuccessShowInfo();
    info.setTitle("认证成功");
    info.setMessage("现在可以骑车了");
    Intent next = new Intent("follow.up");
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    // The follow-up intent goes in the fourth argument; the message screen is started through the
    // caller, so the test rebuilds it from the caller's next started intent.
    SuccessShowMsgActivity.startWithIntents(caller, info, null, next, null);
    Intent started = shadowOf(caller).getNextStartedActivity();
    SuccessShowMsgActivity activity =
        Robolectric.buildActivity(SuccessShowMsgActivity.class, started).setup().get();
    assertEquals("现在可以骑车了", ((TextView) activity.findViewById(R.id.success_showinfo_message)).getText().toString());
    activity.findViewById(R.id.success_showinfo_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Confirming starts the follow-up intent unchanged and closes the message screen.
    assertEquals("follow.up", shadowOf(activity).getNextStartedActivity().getAction());
    assertTrue(activity.isFinishing());
  }
}
