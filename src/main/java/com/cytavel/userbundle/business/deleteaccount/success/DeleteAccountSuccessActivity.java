/*
 * Shown after an account is deleted: the single button and the back key both run onClickIKnow,
 * which opens the main activity named by class string with clear-top and new-task flags. This
 * replaces going back into the screens that led here. The companion view binding connects the
 * button to that handler.
 */
package com.cytavel.userbundle.business.deleteaccount.success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;

public class DeleteAccountSuccessActivity extends BaseBackActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DeleteAccountSuccessActivity.class);
        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    protected int getContentView() {
        return R.layout.user_activity_delete_account_success;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        topBar.setLeftImage(-1);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same handler as the button, so it never pops back to the previous
        // screen.
        onClickIKnow();
    }

    @OnClick(R.id.i_know_btn)
    public void onClickIKnow() {
        Intent intent = new Intent();
        // The target is given as a class name string, so this module needs no compile-time
        // reference to it; a wrong name only fails when the activity is started.
        intent.setClassName(this, "com.cytavel.atlas.business.main.MainActivity");
        // With NEW_TASK, CLEAR_TOP removes any activities above an existing instance of the main
        // activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
