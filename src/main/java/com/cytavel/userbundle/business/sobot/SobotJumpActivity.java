/*
 * Screen with no layout of its own that forwards three intent extras to SobotPresenter to open
 * customer-service chat; the presenter finishes this activity once chat starts or loading fails.
 */
package com.cytavel.userbundle.business.sobot;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.business.sobot.presenter.SobotContract;
import com.cytavel.userbundle.business.sobot.presenter.SobotPresenter;

public class SobotJumpActivity extends BaseActivity implements SobotContract.ChatView {

    private SobotContract presenter;

    protected int getContentView() {
        return -1;
    }

    @Override
    protected void init() {
        super.init();
        presenter = new SobotPresenter(this, this);
        setPresenter(presenter);

        // The robotFlag extra is passed as the robot code; absent extras arrive as null, which the
        // presenter skips.
        presenter.startChat(getIntent().getStringExtra("receptionistId"), getIntent().getStringExtra("skillSetId"),
                getIntent().getStringExtra("robotFlag"));
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }
}
