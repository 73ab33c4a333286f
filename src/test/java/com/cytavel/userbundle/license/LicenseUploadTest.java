/*
 * Walks identity checks across two screens: the ID card upload, whose success opens the driving
 * licence upload. Helpers from Steps supply the reply folder, a calling screen, launching from a
 * captured intent, and photo picking. submit taps the submit button, idles and returns the newest
 * toast, so each missing field is checked by its message. Both uploads send
 * coopbiz.user.verifiyCard, told apart by verifiyType 0 and 1.
 */
package com.cytavel.userbundle.license;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.license.drivinglicense.DrivingLicenseUploadActivity;
import com.cytavel.userbundle.business.license.idcard.IDCardUploadActivity;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ID card upload, then driving licence upload. */
@RunWith(RobolectricTestRunner.class)
public class LicenseUploadTest {

  @Test
  public void idCardThenDrivingLicenceAreVerified() throws Exception {
    File dir = server();
    // The name returned by getInfo must be filled into the name field in advance.
    answer(dir, "user.account.getInfo", "{\"realName\":\"王五\"}");
    // A literal null reply must still count as success for both uploads, as the finishing checks
    // below require.
    answer(dir, "coopbiz.user.verifiyCard", "null");
    Activity caller = caller();
    IDCardUploadActivity.start(caller);
    IDCardUploadActivity idCard = open(IDCardUploadActivity.class, shadowOf(caller).getNextStartedActivity());
    assertEquals("王五", ((TextView) idCard.findViewById(R.id.id_name_edt)).getText().toString());
    assertEquals("请输入身份证号", submit(idCard));
    ((TextView) idCard.findViewById(R.id.id_no_edt)).setText("11010519491231002X");
    assertEquals("请上传身份证照片", submit(idCard));
    // Neither refused submit may reach the server.
    assertNull(sent("coopbiz.user.verifiyCard"));
    idCard.findViewById(R.id.id_card_img).performClick();
    pickPhoto(idCard);
    submit(idCard);
    String verify = sent("coopbiz.user.verifiyCard");
    // The ID request carries type 0, the filled-in name and the picked photo as a file: URL.
    assertTrue(verify, verify.contains("\"verifiyType\":0") && verify.contains("\"realName\":\"王五\"")
        && verify.contains("\"picUrl\":\"file:"));
    assertTrue(idCard.isFinishing());

    DrivingLicenseUploadActivity licence = open(DrivingLicenseUploadActivity.class,
        shadowOf(idCard).getNextStartedActivity());
    // The licence screen refuses a submit without its own photo before sending anything.
    assertEquals("请上传驾驶证照片", submit(licence));
    licence.findViewById(R.id.driving_license_img).performClick();
    pickPhoto(licence);
    submit(licence);
    assertTrue(sent("coopbiz.user.verifiyCard").contains("\"verifiyType\":1"));
    assertEquals(SuccessShowMsgActivity.class.getName(),
        shadowOf(licence).getNextStartedActivity().getComponent().getClassName());
    assertTrue(licence.isFinishing());
  }

  /**
   * Returns the latest toast, which may be one left from an earlier step if this click shows none.
   */
  private static String submit(Activity activity) {
    activity.findViewById(R.id.submit).performClick();
    idle();
    return ShadowToast.getTextOfLatestToast();
  }
}
