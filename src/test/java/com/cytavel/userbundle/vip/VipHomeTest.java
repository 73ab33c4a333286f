/*
 * Tests the VIP home page: level progress text, the level-up dialog shown only once, navigation to
 * the insurance and award screens, the refresh after awards, a score that is not a number, and the
 * info request that sorts levels. open(json) parses VipInfo with Jackson, starts the page through
 * VipHomePageActivity.start from a caller, builds it from the intent the caller started and idles.
 * The server replies to cytavel.vip.vipInfo when the page refreshes or the request runs directly.
 */
package com.cytavel.userbundle.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.award.MyRideCardsAwardsActivity;
import com.cytavel.userbundle.business.vip.detail.RideInsuranceActivity;
import com.cytavel.userbundle.business.vip.home.VipHomePageActivity;
import com.cytavel.userbundle.business.vip.home.model.api.VipApiCallback;
import com.cytavel.userbundle.business.vip.home.model.api.VipInfoCheckRequest;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipHomeTest {

  /**
   * The levels are deliberately out of order; as strings "2000" sorts before "500", so only a
   * numeric sort gives 0, 100, 500, 2000.
   */
  private static final String LEVELS = "[{\"name\":\"铂金\",\"score\":\"2000\"},{\"name\":\"青铜\",\"score\":\"0\"},"
      + "{\"name\":\"黄金\",\"score\":\"500\"},{\"name\":\"白银\",\"score\":\"100\"}]";
  /**
   * %b is haveRideCard. A score of 250 lies between 白银 at 100 and 黄金 at 500, so the page asks for
   * 500−250=250 more points.
   */
  private static final String INFO = "{\"levelName\":\"白银会员\",\"score\":\"250\",\"haveRideCard\":%b,"
      + "\"levels\":[{\"name\":\"青铜\",\"score\":\"0\"},{\"name\":\"白银\",\"score\":\"100\"},"
      + "{\"name\":\"黄金\",\"score\":\"500\"},{\"name\":\"铂金\",\"score\":\"2000\"}]}";

  private VipHomePageActivity open() throws Exception {
    return open(String.format(INFO, true));
  }

  private VipHomePageActivity open(String json) throws Exception {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    VipInfo info = new ObjectMapper().readValue(json, VipInfo.class);
    VipHomePageActivity.start(caller, "138****5678", null, 1, info);
    VipHomePageActivity activity = Robolectric.buildActivity(VipHomePageActivity.class,
        shadowOf(caller).getNextStartedActivity()).setup().get();
    JobTestSupport.idle();
    return activity;
  }

  @Test
  public void levelTilesAndRefreshAfterTheAwards() throws Exception {
    JobTestSupport server = new JobTestSupport(Files.createTempDirectory("server").toFile());
    JobTestSupport.login();
    server.data("cytavel.vip.vipInfo", String.format(INFO, false));
    // The dialog record is cleared so the level-up check sees only dialogs from this page.
    ShadowDialog.reset();
    VipHomePageActivity activity = open();
    assertTrue(JobTestSupport.texts(activity).contains("再获得250成长值即可升级为黄金"));
    assertTrue(JobTestSupport.dialogTexts().contains("恭喜您成为白银会员"));

    ShadowActivity shadow = shadowOf(activity);
    activity.findViewById(R.id.iv_ride_insurance).performClick();
    JobTestSupport.idle();
    assertEquals(RideInsuranceActivity.class.getName(),
        shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    // haveRideCard true shows the last-month award link, which opens the awards screen for a
    // result.
    JobTestSupport.click(activity.getWindow().getDecorView(), "查看上月领取的骑行卡");
    Intent awards = shadow.getNextStartedActivityForResult().intent;
    assertEquals(MyRideCardsAwardsActivity.class.getName(), awards.getComponent().getClassName());
    // RESULT_OK from the awards screen triggers a vipInfo refresh; that reply has haveRideCard
    // false, so the link disappears.
    shadow.receiveResult(awards, Activity.RESULT_OK, null);
    JobTestSupport.idle();
    assertNotNull(JobTestSupport.sent("cytavel.vip.vipInfo"));
    assertFalse(JobTestSupport.texts(activity).contains("查看上月领取的骑行卡"));

    ShadowDialog.reset();
    open();
    // Reopening with the same level shows no dialog, since the level-up was already announced.
    assertEquals("the level is announced once", null, ShadowDialog.getLatestDialog());
  }

  @Test
  public void scoreThatIsNotANumberStillOpensTheScreen() throws Exception {
    new JobTestSupport(Files.createTempDirectory("server").toFile());
    JobTestSupport.login();
    // The score is replaced by an empty string, which must not stop the page from showing the
    // level name.
    VipHomePageActivity activity = open(String.format(INFO, true).replace("\"250\"", "\"\""));
    assertTrue(JobTestSupport.texts(activity).contains("白银会员"));
  }

  @Test
  public void levelsAreSortedByTheirScoreAsNumbers() throws Exception {
    JobTestSupport server = new JobTestSupport(Files.createTempDirectory("server").toFile());
    JobTestSupport.login();
    server.data("cytavel.vip.vipInfo", "{\"score\":\"250\",\"levels\":" + LEVELS + "}");
    final List<String> names = new ArrayList<>();
    // The request runs on its own with a callback that collects level names in the order received.
    new VipInfoCheckRequest().buildCmd(RuntimeEnvironment.getApplication(),
        new VipApiCallback(new AbstractPresenter(RuntimeEnvironment.getApplication(), null) { }) {
          @Override
          public void onVipInfo(VipInfo info) {
            for (int i = 0; i < info.getLevels().size(); i++) {
              names.add(info.getLevels().get(i).getName());
            }
          }
        }).execute();
    JobTestSupport.idle();
    assertEquals("[青铜, 白银, 黄金, 铂金]", names.toString());
  }
}
