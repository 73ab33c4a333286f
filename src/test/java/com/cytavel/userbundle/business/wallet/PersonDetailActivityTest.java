/*
 * Checks the account detail screen, whose rows open the ride card, wallet and red packet
 * histories. The screen is started with a list of card platform types. The tests show that types 1
 * and 2 make the second ride card row visible, while types 2 and 3 hide it.
 */
package com.cytavel.userbundle.business.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.redpacket.detail.RedPacketDetailActivity;
import com.cytavel.userbundle.business.ridecard.history.RideCardHistoryActivity;
import com.cytavel.userbundle.business.wallet.persondetail.PersonDetailActivity;
import com.cytavel.userbundle.business.wallet.walletdetail.WalletDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {

  /**
   * The varargs are copied into an ArrayList for the start method, and the screen is built from
   * the intent the caller recorded.
   */
  private static PersonDetailActivity open(Integer... cardTypes) {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    PersonDetailActivity.startWithPlatforms(caller, new ArrayList<>(Arrays.asList(cardTypes)));
    return Robolectric.buildActivity(PersonDetailActivity.class, shadowOf(caller).getNextStartedActivity())
        .setup().get();
  }

  /**
   * Clicks a row, runs the looper, and returns the intent that click started.
   */
  private static Intent tap(PersonDetailActivity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void eachRowOpensItsHistory() {
    PersonDetailActivity activity = open(1, 2);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_ride_card_ali_tv).getVisibility());
    // With types 1 and 2 the row is visible and opens the card history with platform 1.
    Intent ali = tap(activity, R.id.detail_ride_card_ali_tv);
    assertEquals(RideCardHistoryActivity.class.getName(), ali.getComponent().getClassName());
    // A default of -1 makes a missing extra fail the assert instead of passing.
    assertEquals(1, ali.getIntExtra("platform", -1));
    // The plain ride card row asks for platform 0.
    assertEquals(0, tap(activity, R.id.detail_ride_card_tv).getIntExtra("platform", -1));
    assertEquals(WalletDetailActivity.class.getName(), tap(activity, R.id.detail_pay_tv).getComponent().getClassName());
    assertEquals(RedPacketDetailActivity.class.getName(),
        tap(activity, R.id.detail_redpacket_tv).getComponent().getClassName());
  }

  @Test
  public void theAlipayRowShowsOnlyForAlipayCards() {
    // With types 2 and 3 only, the row is hidden.
    assertEquals(View.GONE, open(2, 3).findViewById(R.id.detail_ride_card_ali_tv).getVisibility());
  }
}
