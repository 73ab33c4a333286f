/*
 * Covers the personal-info screen: the profile loaded from user.account.getInfo, avatar upload,
 * the nickname edit result, the rule that student certification needs real-name certification
 * first, and local broadcasts that update the phone and student-cert rows. open() uses a fresh
 * server folder, logs in and sets the replies before building the activity. It then idles so the
 * info request is answered before any text is read.
 */
package com.cytavel.userbundle.setinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.autonym.Steps;
import com.cytavel.userbundle.business.changenickname.ChangeNickNameActivity;
import com.cytavel.userbundle.business.setinfo.SetInfoActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetInfoTest {

  /**
   * %d takes certStatus: 1 shows 已认证, while 0 leaves real-name certification unfinished, which
   * blocks student certification. The phone 13812345678 is shown masked as 138****5678.
   */
  private static final String INFO = "{\"accountStatus\":-1,\"certStatus\":%d,\"studentCertStatus\":-1,"
      + "\"mobilePhone\":\"13812345678\",\"sex\":1,\"realName\":\"张三\",\"createDate\":1500000000000,"
      + "\"nickName\":\"骑行者\"}";

  private SetInfoActivity open(int certStatus) throws Exception {
    JobTestSupport server = new JobTestSupport(Files.createTempDirectory("server").toFile());
    JobTestSupport.login();
    server.data("user.account.getInfo", String.format(INFO, certStatus)).data("user.account.setPhoto", "{}");
    SetInfoActivity activity = Robolectric.buildActivity(SetInfoActivity.class).setup().get();
    JobTestSupport.idle();
    return activity;
  }

  @Test
  public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
    SetInfoActivity activity = open(1);
    String texts = JobTestSupport.texts(activity);
    // The joined texts end each view's text with a newline, so matching "骑行者\n" checks the whole
    // nickname text and not a prefix of it.
    assertTrue(texts, texts.contains("骑行者\n") && texts.contains("138****5678") && texts.contains("已认证"));

    activity.findViewById(com.cytavel.userbundle.R.id.person_headimg_rl).performClick();
    // Steps.pickPhoto drives the picker and cropper; the uploaded file URL, under uploads/ and
    // ending in headImg.png, is what setPhoto sends.
    Steps.pickPhoto(activity);
    String url = JobTestSupport.sent("user.account.setPhoto");
    assertTrue(url, url.matches(".*\"photo\":\"file:.*uploads/.*headImg.png\".*"));
    assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());

    // Leaving the screen reports isUpdate and the new avatar URL, which must be part of the URL
    // that was uploaded.
    activity.onBackPressed();
    Intent result = shadowOf(activity).getResultIntent();
    assertTrue(result.getBooleanExtra("isUpdate", false));
    assertTrue(url.contains(result.getStringExtra("headImgUrl")));
  }

  @Test
  public void rowsFollowTheirScreensAndStudentCertNeedsRealNameFirst() throws Exception {
    SetInfoActivity activity = open(0);
    ShadowActivity shadow = shadowOf(activity);
    JobTestSupport.click(activity.getWindow().getDecorView(), "骑行者");
    Intent nick = shadow.getNextStartedActivityForResult().intent;
    assertEquals(ChangeNickNameActivity.class.getName(), nick.getComponent().getClassName());
    // Feeding back RESULT_OK with a nickname extra updates the row without reloading the profile.
    shadow.receiveResult(nick, Activity.RESULT_OK, new Intent().putExtra("nickname", "新昵称"));
    assertTrue(JobTestSupport.texts(activity).contains("新昵称\n"));

    // With certStatus 0, the student-cert row shows a prompt dialog instead of opening a screen.
    activity.findViewById(com.cytavel.userbundle.R.id.setinfo_stucert_ll).performClick();
    assertTrue(JobTestSupport.dialogTexts().contains("请先完成实名认证"));

    LocalBroadcastManager relays = LocalBroadcastManager.getInstance(activity);
    // Both broadcasts are delivered through the main looper, hence the idle; the new mobile is
    // masked the same way, and stuCertStatus 0 shows 认证中.
    relays.sendBroadcast(new Intent("com.talrelia.mobile.change").putExtra("newMobile", "13900001111"));
    relays.sendBroadcast(new Intent("com.talrelia.student.cert").putExtra("stuCertStatus", 0));
    JobTestSupport.idle();
    String texts = JobTestSupport.texts(activity);
    assertTrue(texts, texts.contains("139****1111\n") && texts.contains("认证中\n"));
  }
}
