/*
 * Screen describing an insurance benefit for each member level. start passes a VipInfo as a
 * serializable extra; init binds four TextViews, fills them with the names of levels 0 to 3, then
 * logs a page-view event.
 */
package com.cytavel.userbundle.business.vip.detail;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class RideInsuranceActivity extends BaseBackActivity {

  public static void start(Context context, VipInfo info) {
    Intent intent = new Intent(context, RideInsuranceActivity.class);
    intent.putExtra("vipInfo", info);
    context.startActivity(intent);
  }

  @BindView(R2.id.tv_level_0_name)
  TextView tvLevel0Name;
  @BindView(R2.id.tv_level_1_name)
  TextView tvLevel1Name;
  @BindView(R2.id.tv_level_2_name)
  TextView tvLevel2Name;
  @BindView(R2.id.tv_level_3_name)
  TextView tvLevel3Name;

  /**
   * Unlike the life-house screen, this one shows index 0 too, so the four views map one to one
   * onto the first four list entries; any further entries are ignored.
   */
  private void fillLevelNames() {
    VipInfo vipInfo = (VipInfo) getIntent().getSerializableExtra("vipInfo");
    ArrayList<VipLevelInfo> levels = vipInfo.getLevels();
    // With a null list or fewer than four levels, nothing is filled and the layout text stays.
    if (levels == null || levels.size() < 4) {
      return;
    }
    tvLevel0Name.setText(levels.get(0).getName());
    tvLevel1Name.setText(levels.get(1).getName());
    tvLevel2Name.setText(levels.get(2).getName());
    tvLevel3Name.setText(levels.get(3).getName());
  }

  @Override
  public int getTopBarId() {
    return R.id.top_bar;
  }

  @Override
  protected int getContentView() {
    return R.layout.user_activity_ride_insurance;
  }

  @Override
  protected void init() {
    super.init();
    // Binding must run before fillLevelNames writes to the fields.
    setUnbinder(ButterKnife.bind(this));
    fillLevelNames();
    UbtLogger.onEvent(this, UserUbtLogEvents.PV_MEMBER_INSURANCE);
  }
}
