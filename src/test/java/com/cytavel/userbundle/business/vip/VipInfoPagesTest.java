/*
 * Checks the member info pages started from a blank caller. The level pages list level names from
 * a passed info object. The exclusive page builds its text from a level name and dials the service
 * number. The feedback page caps the input length and posts what was typed. Each page is started
 * with its own start method and then built from the intent the caller recorded.
 */
package com.cytavel.userbundle.business.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.business.vip.collect.CollectRightsActivity;
import com.cytavel.userbundle.business.vip.detail.ExclusiveActivity;
import com.cytavel.userbundle.business.vip.detail.LifeHouseIntroduceActivity;
import com.cytavel.userbundle.business.vip.detail.RideInsuranceActivity;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipInfoPagesTest {

  /**
   * getNextStartedActivity takes the oldest recorded intent, so a caller used for several starts
   * gives them back in order.
   */
  private static <T extends Activity> T startedFrom(Activity caller, Class<T> type) {
    T activity = Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivity()).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void levelPagesShowTheLevelNames() {
    // Four names fill levels 0 to 3, and each page shows the name at its index.
    VipInfo info = new VipInfo();
    info.setLevels(new ArrayList<VipLevelInfo>());
    for (String name : new String[] {"普通", "白银", "黄金", "钻石"}) {
      VipLevelInfo level = new VipLevelInfo();
      level.setName(name);
      info.getLevels().add(level);
    }
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    RideInsuranceActivity.start(caller, info);
    RideInsuranceActivity insurance = startedFrom(caller, RideInsuranceActivity.class);
    assertEquals("普通", text(insurance, R.id.tv_level_0_name));
    assertEquals("钻石", text(insurance, R.id.tv_level_3_name));
    // The same caller and info are reused, so the next recorded intent comes from this second
    // start.
    LifeHouseIntroduceActivity.start(caller, info);
    assertEquals("白银", text(startedFrom(caller, LifeHouseIntroduceActivity.class), R.id.tv_level_1_name));
  }

  @Test
  public void exclusiveServiceDialsTheServiceNumber() {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    ExclusiveActivity.start(caller, "黄金");
    ExclusiveActivity activity = startedFrom(caller, ExclusiveActivity.class);
    // The level name passed to start leads the benefits sentence.
    assertEquals("黄金会员可享受专属客服服务", text(activity, R.id.tv_benefits_describe));
    activity.findViewById(R.id.exclusive_phone_llt).performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The number comes from a string resource and is opened in the dialer, not called directly.
    assertEquals("tel:" + activity.getString(R.string.services_phone_no), dial.getDataString());
  }

  @Test
  public void collectRightsSendsTheTypedTextWithinTheLimit() throws Exception {
    JobTestSupport server = new JobTestSupport().loggedIn().data("cytavel.vip.collectRightsAndInterests", "null");
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    CollectRightsActivity.start(caller);
    CollectRightsActivity activity = startedFrom(caller, CollectRightsActivity.class);
    TextView submit = activity.findViewById(R.id.submit);
    EditText input = activity.findViewById(R.id.input_edt);
    // With empty input the submit button stays disabled and the counter reads 0/200.
    assertFalse(submit.isEnabled());
    assertEquals("0/200", text(activity, R.id.input_hint_text_length_tv));
    // 250 characters are offered, but the field keeps only 200 and the counter shows 200/200.
    input.setText(new String(new char[250]).replace('\0', 'a'));
    assertEquals(200, input.length());
    assertEquals("200/200", text(activity, R.id.input_hint_text_length_tv));
    input.setText("多送骑行卡");
    // Non-empty text within the limit enables submit.
    assertTrue(submit.isEnabled());
    submit.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The typed text is sent as content, and the page finishes on success.
    assertTrue(server.sentAll("cytavel.vip.collectRightsAndInterests").get(0)
        .contains("\"content\":\"多送骑行卡\""));
    assertTrue(activity.isFinishing());
  }
}
