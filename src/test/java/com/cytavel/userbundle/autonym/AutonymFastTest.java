/*
 * Drives the Alipay path of the quick real-name screen opened from a car. The first tap fetches
 * the auth info with no PayTask answer set, so no check goes out. Once PayTask is given a success
 * result, a second tap sends its auth code in user.certificate.aliCheck, then asks
 * coopbiz.user.checkSupplement, opens SuccessActivity and finishes.
 */
package com.cytavel.userbundle.autonym;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alipay real-name check from a car; cancelled first, then authorised. */
@RunWith(RobolectricTestRunner.class)
public class AutonymFastTest {

  /**
   * The PayTask answer is set through a static call, so it is cleared here to keep it out of later
   * tests.
   */
  @After
  public void cancelAgain() {
    PayTask.answerWith(null);
  }

  @Test
  public void alipayAuthorisationChecksAndShowsSuccess() throws Exception {
    File dir = server();
    answer(dir, "user.account.authInfo", "{\"infoStr\":\"app_id=1&scope=kuaijie\"}");
    answer(dir, "user.certificate.aliCheck", "null");
    answer(dir, "coopbiz.user.checkSupplement", "{\"idCardVerifed\":false,\"driveLicenceVerifed\":false}");
    Activity caller = caller();
    AutonymFastActivity.startFromCar(caller);
    AutonymFastActivity activity = open(AutonymFastActivity.class,
        shadowOf(caller).getNextStartedActivity());

    activity.findViewById(R.id.alipay_ll).performClick();
    waitFor("user.account.authInfo");
    assertNull(sent("user.certificate.aliCheck"));

    // The auth code AC7 inside this result string is what the check must carry as its code field.
    PayTask.answerWith("resultStatus={9000};memo={};result={success=true&auth_code=AC7&result_code=200}");
    activity.findViewById(R.id.alipay_ll).performClick();
    waitFor("coopbiz.user.checkSupplement");
    assertTrue(sent("user.certificate.aliCheck").contains("\"code\":\"AC7\""));
    assertEquals(SuccessActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  /** The Alipay answer comes back on a worker thread, then through the main looper. */
  private static void waitFor(String action) throws Exception {
    // Polls up to 100 times at 20 ms each, about two seconds in all, idling the looper on each
    // pass until a request for the action shows up.
    for (int i = 0; i < 100 && sent(action) == null; i++) {
      Thread.sleep(20);
      idle();
    }
    // One more idle lets the work posted after that request run before the assertion.
    idle();
    assertNotNull(action, sent(action));
  }
}
