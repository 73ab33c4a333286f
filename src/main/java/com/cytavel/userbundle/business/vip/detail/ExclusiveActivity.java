/*
 * Screen that shows service details for a member level. The level name passed to start is written
 * into a formatted description and into the level-name view. A tap on the phone row logs an event
 * and dials the number from the services_phone_no string, and each init logs a page-view event.
 */
package com.cytavel.userbundle.business.vip.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

public class ExclusiveActivity extends BaseBackActivity {

  public static void start(Context context, String level) {
    Intent intent = new Intent(context, ExclusiveActivity.class);
    // The "levelName" key must match the one init reads; a missing extra comes back as null.
    intent.putExtra("levelName", level);
    context.startActivity(intent);
  }

  @Override
  public int getTopBarId() {
    return R.id.top_bar;
  }

  @Override
  protected int getContentView() {
    return R.layout.user_activity_exclusive_service;
  }

  @Override
  protected void init() {
    super.init();
    findViewById(R.id.exclusive_phone_llt).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        UbtLogger.onEvent(ExclusiveActivity.this,
            UserUbtLogEvents.CLICK_MEMBER_CUSTOMER_SERVICE_CALL);
        PhoneUtils.callPhone(ExclusiveActivity.this, getString(R.string.services_phone_no));
      }
    });
    String levelName = getIntent().getStringExtra("levelName");

    TextView textView = findViewById(R.id.tv_benefits_describe);
    TextView inviteCodeTv = findViewById(R.id.tv_level_name);
    // The level name fills the format argument of exclusive_detail, so a name passed to start
    // appears inside that sentence.
    textView.setText(getString(R.string.exclusive_detail, levelName));
    inviteCodeTv.setText(levelName);
    UbtLogger.onEvent(this, UserUbtLogEvents.PV_MEMBER_CUSTOMER_SERVICE);
  }
}
