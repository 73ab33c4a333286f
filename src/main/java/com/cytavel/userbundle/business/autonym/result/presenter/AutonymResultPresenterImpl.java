/*
 * Drives the verification-result screen. load shows the status from the launching intent at once,
 * then requests the server status and passes it to handleResult. handleResult renders again and
 * acts on two codes: 3 adds a formatted rejection reason, and 0 sends a local broadcast and calls
 * finishAll. reupload opens AutonymFastActivity and finishes this screen. The activity and view
 * references are cleared in onDestroy.
 */
package com.cytavel.userbundle.business.autonym.result.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.result.model.api.AutonymResultRequest;
import com.cytavel.userbundle.business.autonym.result.model.entity.AutonymResult;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;

public class AutonymResultPresenterImpl extends AbstractPresenter implements AutonymResultPresenter {
    private Activity activity;
    private AutonymResultView view;

    public AutonymResultPresenterImpl(Activity activity, AutonymResultView view) {
        super(activity, view);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void load() {
        // Example: when launched without "autonymResult", status is 2, so the checking state shows
        // until the response arrives.
        int status = activity.getIntent().getIntExtra("autonymResult", 2);
        view.showStatus(status);
        // Only success is handled here; failures go to RequestCallback, which is given this
        // presenter.
        new AutonymResultRequest().buildCmd(context, new RequestCallback<AutonymResult>(this) {
            @Override
            public void onApiSuccess(AutonymResult result) {
                handleResult(result);
            }
        }).execute();
    }

    private void handleResult(AutonymResult result) {
        int status = result.getStatus();
        view.showStatus(status);
        if(status == 3) {
            // An empty cause passes null, so the view hides the reason line instead of formatting
            // a reason with no text.
            if(TextUtils.isEmpty(result.getCause())) {
                view.showReason(null);
            } else {
                view.showReason(getString(R.string.autonym_result_fail_reason, result.getCause()));
            }
        } else if(status == 0) {
            // broadcast the result locally, then close the whole verification flow
            Intent intent = new Intent("com.cytavel.userbundle.autonym.result");
            // The broadcast puts 1 under the same "autonymResult" key this screen reads on launch.
            intent.putExtra("autonymResult", 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            AutonymActivityStack.getInstance().finishAll();
        }
    }

    @Override
    public void reupload() {
        AutonymFastActivity.start(context);
        // The new screen starts before this one finishes, and finishing this screen also
        // unregisters it from AutonymActivityStack.
        view.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
        view = null;
    }
}
