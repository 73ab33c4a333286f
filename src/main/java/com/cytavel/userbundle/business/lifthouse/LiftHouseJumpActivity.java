/*
 * Transient screen with no layout that forwards the redirect URL and jump type from its intent to
 * the presenter, which resolves a link, opens it and finishes this activity. start fades it in
 * when launched from an Activity, and finish fades it out.
 */
package com.cytavel.userbundle.business.lifthouse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.lifthouse.presenter.LiftHouseContract;
import com.cytavel.userbundle.business.lifthouse.presenter.LiftHousePresenter;

public class LiftHouseJumpActivity extends BaseActivity implements LiftHouseContract.LiftHouseView {
    private LiftHouseContract presenter;
    public static void start(Context context, String url, int jumpType){
        Intent intent = createIntent(context, url, jumpType);
        context.startActivity(intent);
        if(context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.bl_alpha_in,0);
        }
    }

    public static Intent createIntent(Context context, String url, int jumpType) {
        Intent intent = new Intent(context, LiftHouseJumpActivity.class);
        // These extra keys must match those read in init; a missing jump type reads as 0.
        intent.putExtra("redirectUrl", url);
        intent.putExtra("redirectType", jumpType);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.bl_alpha_out);
    }

    protected int getContentView() {
        return -1;
    }

    @Override
    protected void init() {
        super.init();
        presenter = new LiftHousePresenter(this, this);
        setPresenter(presenter);
        String redirectUrl = getIntent().getStringExtra("redirectUrl");
        int jumpType = getIntent().getIntExtra("redirectType",0);
        presenter.openRedirect(redirectUrl,jumpType);
    }

    @Override
    protected void onDestroy() {
        // The presenter reference is dropped before the base class tears down.
        presenter = null;
        super.onDestroy();
    }

}
