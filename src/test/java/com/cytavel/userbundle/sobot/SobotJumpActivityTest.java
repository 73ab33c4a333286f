/*
 * Checks that the chat jump screen loads the profile, opens a chat with the user's phone data and
 * the skill set id taken from its extra, and then finishes itself.
 */
package com.cytavel.userbundle.sobot;

import static com.cytavel.userbundle.JobTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.sobot.SobotJumpActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SobotJumpActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void chatOpensForTheProfileAndTheScreenCloses() throws Exception {
    new JobTestSupport(folder.getRoot())
        .data("user.account.getInfo", "{\"mobilePhone\":\"13812345678\",\"realName\":\"\"}");
    JobTestSupport.login();
    Intent intent = new Intent().putExtra("skillSetId", "s-1");
    Activity activity = Robolectric.buildActivity(SobotJumpActivity.class, intent).setup().get();
    idle();

    // getLastChat returns the Information from the most recent chat start, which is how the test
    // reads what the screen passed.
    Information chat = SobotApi.getLastChat();
    assertEquals("138****5678", chat.getUname());
    assertEquals("13812345678", chat.getTel());
    assertEquals("s-1", chat.getSkillSetId());
    assertTrue(activity.isFinishing());
  }
}
