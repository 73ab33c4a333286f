/*
 * Presenter that sends the entered text as a CollectRightsRequest; on a successful response it
 * shows a toast and finishes the screen, unless the screen is already finishing.
 */
package com.cytavel.userbundle.business.vip.collect.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.vip.collect.model.api.CollectRightsRequest;

public class CollectRightsPresenter extends AbstractPresenter implements CollectRightsContract{

    /**
     * Held as CollectRightsView to reach isFinishing and finish. It is set to null in detachView.
     */
    private CollectRightsView view;
    public CollectRightsPresenter(Context context, CollectRightsView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void submit(String content) {

        // Only success is overridden here; every other outcome goes through ApiCallback's own
        // handling, with this presenter passed in.
        new CollectRightsRequest().setContent(content).buildCmd(context, new ApiCallback(this){

            @Override
            public void onApiSuccess() {

                // The response can arrive after the user has left; checking isFinishing skips the
                // toast and avoids finishing the screen twice.
                if (!view.isFinishing()) {
                    MidToast toast = MidToast.makeImageWithText(context,
                        getString(R.string.submit_success), R.drawable.toast_duigou, 0);
                    // makeImageWithText may return null, so show is guarded.
                    if (toast != null) {
                        toast.show();
                    }
                    view.finish();
                }
            }
        })
        .execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
