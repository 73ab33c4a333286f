package com.cytavel.userbundle.autonym;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.person.AutonymPersonActivity;
import com.cytavel.userbundle.business.autonym.person.AutonymUploadPictureActivity;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Passport details, two photos through gallery and crop, uploads, manual check. */
@RunWith(RobolectricTestRunner.class)
public class AutonymPictureTest {

  @Test
  public void photosAreUploadedAndTheManualCheckSent() throws Exception {
    File dir = server();
    answer(dir, "user.certificate.manCheck", "null");
    AutonymPersonActivity person = open(AutonymPersonActivity.class,
        new Intent(app(), AutonymPersonActivity.class));
    ((TextView) person.findViewById(R.id.autonym_name_edt)).setText("John Smith");
    ((TextView) person.findViewById(R.id.autonym_cardno_edt)).setText("E1234567");
    person.findViewById(R.id.autonym_next_tv).performClick();
    assertEquals("请输入国籍", ShadowToast.getTextOfLatestToast());
    ((TextView) person.findViewById(R.id.autonym_country_edt)).setText("UK");
    // Lets queued main-looper work run after the country is typed, before next is tapped again.
    idle();
    person.findViewById(R.id.autonym_next_tv).performClick();
    AutonymUploadPictureActivity upload = open(AutonymUploadPictureActivity.class,
        shadowOf(person).getNextStartedActivity());

    upload.findViewById(R.id.autonym_confirm_tv).performClick();
    assertEquals("请上传证件正面照片", ShadowToast.getTextOfLatestToast());
    // Each image tap is followed by pickPhoto, which supplies a photo for that slot through
    // gallery and crop.
    upload.findViewById(R.id.person_front_cardno_img).performClick();
    pickPhoto(upload);
    upload.findViewById(R.id.person_hand_cardno_img).performClick();
    pickPhoto(upload);
    // Confirm is only checked as enabled once both photos are in place.
    assertTrue(upload.findViewById(R.id.autonym_confirm_tv).isEnabled());
    upload.findViewById(R.id.autonym_confirm_tv).performClick();
    idle();

    String check = sent("user.certificate.manCheck");
    assertTrue(check, check.contains("\"name\":\"John Smith\"") && check.contains("\"country\":\"UK\"")
        && check.contains("\"cardFrontImg\":\"file:") && check.contains("\"handCardImg\":\"file:"));
    assertEquals(2, new File(dir, "uploads").list().length);
    Intent result = shadowOf(upload).getNextStartedActivity();
    assertEquals(AutonymResultActivity.class.getName(), result.getComponent().getClassName());
    // The default of -1 would show up here if the result screen were opened without the extra.
    assertEquals(2, result.getIntExtra("autonymResult", -1));
    assertTrue(upload.isFinishing() && person.isFinishing());
  }
}
