/*
 * Calls the user.helloB transactor synchronously with a card's days and price and reads back
 * helloBiCount from the returned bundle. The transactor is created reflectively by class name
 * through its no-argument constructor. The second test stores the bonus factors in shared
 * preferences before the transactor is created.
 */
package com.cytavel.userbundle.transactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.cytavel.transactorlibrary.BaseTransactor;
import com.cytavel.userbundle.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserHelloBTransactorTest {

  private static int helloBi(BaseTransactor transactor, int days, double price) {
    Bundle args = new Bundle();
    args.putInt("days", days);
    args.putDouble("price", price);
    return transactor.onSyncExecute("user.helloB")
        .execute(RuntimeEnvironment.getApplication(), "calculateHelloBi", args).getInt("helloBiCount");
  }

  @Test
  public void hostGetsTheHelloBiForACardByItsDays() throws Exception {
    new JobTestSupport();
    BaseTransactor transactor = (BaseTransactor) Class.forName(
        "com.cytavel.userbundle.transactor.UserHelloBTransactor").getDeclaredConstructor().newInstance();
    // With no stored factors, the expected counts are 20 times the price for 30 days (9.9 gives
    // 198), 22 times for 90 days, 25 times for 180 days and 10 times for 7 days.
    assertEquals(198, helloBi(transactor, 30, 9.9));
    assertEquals(44, helloBi(transactor, 90, 2));
    assertEquals(50, helloBi(transactor, 180, 2));
    assertEquals(20, helloBi(transactor, 7, 2));
    // An action other than user.helloB gets no executor.
    assertNull(transactor.onSyncExecute("user.other"));
  }

  @Test
  public void yearCardGetsTheYearlyRateThatTheHostStored() throws Exception {
    // The factors are stored before the transactor is created; 180 days at price 100 then gives
    // 100×2=200, and 360 days gives 100×3=300.
    RuntimeEnvironment.getApplication().getSharedPreferences("sp_park_award_active", 0).edit()
        .putString("bonus_reward_factor", "{\"halfYearRideCard\":2,\"yearRideCard\":3}").commit();
    new JobTestSupport();
    BaseTransactor transactor = (BaseTransactor) Class.forName(
        "com.cytavel.userbundle.transactor.UserHelloBTransactor").getDeclaredConstructor().newInstance();
    assertEquals(200, helloBi(transactor, 180, 100));
    assertEquals(300, helloBi(transactor, 360, 100));
  }
}
