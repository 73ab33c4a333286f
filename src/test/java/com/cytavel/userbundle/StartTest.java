/*
 * Checks that Start.open, given an activity class name and no URI, launches exactly that activity
 * for a user with a stored login.
 */
package com.cytavel.userbundle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cytavel.userbundle.business.credit.home.MyCreditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void theStartOpensTheNamedScreen() throws Exception {
    new JobTestSupport().loggedIn();
    Activity activity = Start.open(MyCreditActivity.class.getName(), null);
    assertEquals(MyCreditActivity.class, activity.getClass());
  }
}
