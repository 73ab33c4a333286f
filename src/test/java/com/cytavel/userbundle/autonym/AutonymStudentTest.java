/*
 * Drives student certification end to end against a server folder of canned answers: the student
 * screen opens with a name extra, hands off to the school list for a pick, takes two photos
 * through the chooser and crop steps, and uploads the certificate. The school list answer carries
 * a page count and two schools, so scrolling to the end can ask for further pages. A local
 * broadcast receiver registered before the screen opens records each status sent on the
 * certification action, so the test checks that the outcome reached listeners and not only the
 * server.
 */
package com.cytavel.userbundle.autonym;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.JobTestSupport.sentAll;
import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.school.SchoolListActivity;
import com.cytavel.userbundle.business.autonym.student.AutonymStudentActivity;
import com.cytavel.userbundle.receiver.StudentCertReceiver;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Student certification with the paged school list, photos and upload. */
@RunWith(RobolectricTestRunner.class)
public class AutonymStudentTest {

  @Test
  public void schoolPickedPhotosUploadedAndCertificationSent() throws Exception {
    File dir = server();
    // Every page request gets this same answer, and pageNum 3 tells the list how many pages exist.
    answer(dir, "user.certificate.getSchoolList", "{\"pageNum\":3,\"schoolList\":["
        + "{\"guid\":\"s1\",\"name\":\"北京大学\"},{\"guid\":\"s2\",\"name\":\"清华大学\"}]}");
    // A success code with null data is enough for the upload to count as accepted.
    answer(dir, "user.certificate.schoolCert", "null");
    // Only the status argument is kept, and a single 0 is expected once the upload succeeds.
    final List<Integer> relayed = new ArrayList<>();
    StudentCertReceiver receiver = new StudentCertReceiver();
    receiver.setListener((status, reason) -> relayed.add(status));
    LocalBroadcastManager.getInstance(app())
        .registerReceiver(receiver, new IntentFilter("com.talrelia.student.cert"));
    // The name extra must prefill the name field, as asserted next.
    AutonymStudentActivity student = open(AutonymStudentActivity.class,
        new Intent(app(), AutonymStudentActivity.class).putExtra("name", "李四"));
    assertEquals("李四", ((TextView) student.findViewById(R.id.autonym_name_edt)).getText().toString());
    ((TextView) student.findViewById(R.id.autonym_cardno_edt)).setText("S2019001");

    student.findViewById(R.id.autonym_school_tv).performClick();
    // The school row starts the list for a result, and the captured intent is used both to open
    // the list and to deliver its answer back.
    ShadowActivity.IntentForResult pick = shadowOf(student).getNextStartedActivityForResult();
    SchoolListActivity schools = open(SchoolListActivity.class, pick.intent);
    ListView list = schools.findViewById(R.id.school_list_lv);
    // Each pass jumps to the last row and runs the looper so any page request can go out and be
    // answered.
    for (int pull = 0; pull < 3; pull++) {
      list.setSelection(list.getCount() - 1);
      idle();
    }
    assertTrue(sentAll("user.certificate.getSchoolList").toString().contains("\"pageIndex\":3"));
    // Three requests in all are expected, one of them for page 3, which is the count the answer
    // gives.
    assertEquals(3, sentAll("user.certificate.getSchoolList").size());
    // Position 1 is the second school, so guid s2 must come back in the result.
    list.performItemClick(null, 1, 1);
    ShadowActivity picked = shadowOf(schools);
    assertEquals("s2", picked.getResultIntent().getStringExtra("schoolGuid"));
    // Hands the list's result code and intent to the student screen as if the list had returned.
    shadowOf(student).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());
    idle();
    assertEquals("清华大学", ((TextView) student.findViewById(R.id.autonym_school_tv)).getText().toString());

    student.findViewById(R.id.student_front_carno_img).performClick();
    pickPhoto(student);
    student.findViewById(R.id.student_hand_carno_img).performClick();
    pickPhoto(student);
    student.findViewById(R.id.autonym_confirm_tv).performClick();
    idle();

    // Both photos go up as file URIs of the cropped pictures, next to the prefilled name and the
    // chosen guid.
    String cert = sent("user.certificate.schoolCert");
    assertTrue(cert, cert.contains("\"real_name\":\"李四\"") && cert.contains("\"school_guid\":\"s2\"")
        && cert.contains("\"card_front_image\":\"file:") && cert.contains("\"hand_card_image\":\"file:"));
    // After a successful upload the screen opens the success page, relays status 0 and finishes.
    assertEquals(SuccessShowMsgActivity.class.getName(),
        shadowOf(student).getNextStartedActivity().getComponent().getClassName());
    assertEquals("[0]", relayed.toString());
    assertTrue(student.isFinishing());
  }
}
