/*
 * Walks from the quick real-name screen to the manual one and checks its input messages in order:
 * the missing name, the missing ID number, and then two malformed numbers. A valid number is then
 * shown grouped, sent in user.certificate.sysCheck, and leads to SuccessActivity, with both
 * screens finishing.
 */
package com.cytavel.userbundle.autonym;

import static com.cytavel.userbundle.JobTestSupport.sent;
import static com.cytavel.userbundle.autonym.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.system.AutonymActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Manual name and ID number check, with its input messages. */
@RunWith(RobolectricTestRunner.class)
public class AutonymActivityTest {

  @Test
  public void idNumberIsCheckedThenSent() throws Exception {
    File dir = server();
    answer(dir, "user.certificate.sysCheck", "null");
    Activity caller = caller();
    AutonymFastActivity.start(caller);
    AutonymFastActivity fast = open(AutonymFastActivity.class, shadowOf(caller).getNextStartedActivity());
    fast.findViewById(R.id.manually_tv).performClick();
    AutonymActivity activity = open(AutonymActivity.class, shadowOf(fast).getNextStartedActivity());
    TextView name = activity.findViewById(R.id.autonym_name_edt);
    TextView number = activity.findViewById(R.id.autonym_id_card_edt);

    assertEquals("请输入真实姓名", submit(activity));
    name.setText("张三");
    assertEquals("请输入身份证号", submit(activity));
    // A lone space is filtered out of the number field as it is typed.
    number.setText(" ");
    assertEquals("a typed space is dropped", "", number.getText().toString());
    number.setText("110105194912310021");
    assertEquals("身份证号格式不正确", submit(activity));
    number.setText("110105194902300028");
    assertEquals("身份证号格式不正确", submit(activity));
    // Neither rejected number sends a request; the check is made before anything goes out.
    assertNull(sent("user.certificate.sysCheck"));

    number.setText("11010519491231002X");
    // The 18 characters are shown as 6, 8 and 4 separated by two spaces, which gives 20
    // characters, while the request carries them with no spaces.
    assertEquals("110105 19491231 002X", number.getText().toString());
    assertEquals("the cursor ends after the pasted number", 20, number.getSelectionStart());
    submit(activity);
    assertTrue(sent("user.certificate.sysCheck").contains("\"name\":\"张三\",\"cardId\":\"11010519491231002X\""));
    assertEquals(SuccessActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing() && fast.isFinishing());
  }

  /**
   * Taps confirm, lets the main looper run and returns the latest toast, which is the message a
   * rejected input shows.
   */
  private static String submit(Activity activity) {
    activity.findViewById(R.id.autonym_confirm_tv).performClick();
    idle();
    return ShadowToast.getTextOfLatestToast();
  }
}
