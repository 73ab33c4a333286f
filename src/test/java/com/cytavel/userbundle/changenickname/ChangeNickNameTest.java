/*
 * Robolectric tests of the nickname editor. The keyboard's send action posts setNickName once and
 * finishes with RESULT_OK, carrying the name under nickname. An empty field sends nothing, and a
 * thirteen-character entry is cut to twelve with the length-limit toast. Backing out without a
 * change returns a result intent that lacks the nickname extra. Each test opens a fresh activity,
 * and sentAll lists every body posted for an action.
 */
package com.cytavel.userbundle.changenickname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cytavel.userbundle.JobTestSupport.titled;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.changenickname.ChangeNickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameTest {

  private ChangeNickNameActivity open() {
    return Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
  }

  @Test
  public void sendKeySendsTheNameAndReturnsIt() throws Exception {
    // loggedIn() and data(...) return the instance, so login and the empty reply are set in one
    // chain.
    JobTestSupport server = new JobTestSupport().loggedIn().data("user.account.setNickName", "{}");
    ChangeNickNameActivity activity = open();
    assertTrue(titled(activity, "修改昵称"));
    EditText name = activity.findViewById(R.id.nickname_et);
    name.setText("小明");
    name.onEditorAction(EditorInfo.IME_ACTION_SEND);
    // Idling the main looper lets the queued reply reach the activity before the result is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, server.sentAll("user.account.setNickName").size());
    assertTrue(server.sentAll("user.account.setNickName").get(0).contains("\"nickName\":\"小明\""));
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("小明", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
  }

  @Test
  public void emptyNameIsNotSentAndLongNameIsCut() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn();
    ChangeNickNameActivity activity = open();
    EditText name = activity.findViewById(R.id.nickname_et);
    name.onEditorAction(EditorInfo.IME_ACTION_SEND);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(server.sentAll("user.account.setNickName").isEmpty());

    // Thirteen characters go in. The field keeps twelve and shows the limit toast.
    name.setText("一二三四五六七八九十甲乙丙");
    assertEquals(12, name.getText().length());
    assertEquals(activity.getString(R.string.nickname_length_limit), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void backWithoutChangeReturnsNoName() {
    ChangeNickNameActivity activity = open();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    // A result intent must exist even on back; only the nickname extra has to be absent.
    assertTrue(!shadowOf(activity).getResultIntent().hasExtra("nickname"));
  }
}
