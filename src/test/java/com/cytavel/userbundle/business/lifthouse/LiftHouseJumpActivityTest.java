/*
 * Starts the mall jump screen with a redirect link and type 1, then checks that both values go
 * into the autoLogin request. The link the server returns must be opened, and the screen must
 * finish right after. The looper is idled so the request is sent and its answer handled before the
 * asserts.
 */
package com.cytavel.userbundle.business.lifthouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytavel.userbundle.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiftHouseJumpActivityTest {

  @Test
  public void opensTheReturnedLinkForTheGivenRedirectAndFinishes() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn()
        .data("user.point.autoLogin", "{\"link\":\"http://localhost/mall/login\"}");
    LiftHouseJumpActivity activity = Robolectric.buildActivity(LiftHouseJumpActivity.class,
        LiftHouseJumpActivity.createIntent(RuntimeEnvironment.getApplication(), "http://localhost/mall/item", 1))
        .setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The first autoLogin request is read back so its body can be searched for both parameters.
    String request = server.sentAll("user.point.autoLogin").get(0);
    assertTrue(request, request.contains("\"dbredirect\":\"http://localhost/mall/item\""));
    assertTrue(request, request.contains("\"redirectType\":1"));
    assertEquals("http://localhost/mall/login", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
  }
}
