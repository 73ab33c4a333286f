/*
 * Screen explaining a program for member levels. start passes a VipInfo as a serializable extra;
 * init binds three TextViews, fills them with the names of levels 1 to 3 from that info, then logs
 * a page-view event.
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

public class LifeHouseIntroduceActivity extends BaseBackActivity {

  public static void start(Context context, VipInfo info) {
    Intent intent = new Intent(context, LifeHouseIntroduceActivity.class);
    intent.putExtra("vipInfo", info);
    context.startActivity(intent);
  }

  @BindView(R2.id.tv_level_1_name)
  TextView tvLevel1Name;
  @BindView(R2.id.tv_level_2_name)
  TextView tvLevel2Name;
  @BindView(R2.id.tv_level_3_name)
  TextView tvLevel3Name;

  /**
   * Uses indices 1, 2 and 3 and skips index 0. The list must hold at least four entries; with
   * three or fewer, or with no list, the views keep their layout text.
   */
  private void fillLevelNames() {
    VipInfo vipInfo = (VipInfo) getIntent().getSerializableExtra("vipInfo");
    ArrayList<VipLevelInfo> levels = vipInfo.getLevels();
    if (levels == null || levels.size() < 4) {
      return;
    }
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
    return R.layout.user_activity_life_house_introduce;
  }

  @Override
  protected void init() {
    super.init();
    // Binding must precede fillLevelNames, or the TextView fields are still null.
    setUnbinder(ButterKnife.bind(this));
    fillLevelNames();
    UbtLogger.onEvent(this, UserUbtLogEvents.PV_MEMBER_LIFEHALL_RULERS);
  }

}
