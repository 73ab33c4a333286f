/*
 * Resolves a redirect into a web link: openRedirect sends the redirect URL and jump type with the
 * current city's ad code and city code, then opens the returned link and finishes the view.
 */
package com.cytavel.userbundle.business.lifthouse.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.business.lifthouse.model.api.DuibaAutoLoginRequest;
import com.cytavel.userbundle.business.lifthouse.model.entity.DuibaLink;

 public class LiftHousePresenter extends AbstractPresenter implements LiftHouseContract {

    private LiftHouseView view;

    public LiftHousePresenter(Context context, LiftHouseView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void openRedirect(String redirectUrl, int jumpType) {
        // Loading is hidden explicitly only on the success path.
        view.showLoading();
        new DuibaAutoLoginRequest().setAdCode(CityLocation.getInstance().getAdCode()).setCityCode(CityLocation.getInstance().getCityCode())
                .setDbredirect(redirectUrl).setRedirectType(jumpType)
                .buildCmd(context
                        , new RequestCallback<DuibaLink>(this) {
                            @Override
                            public void onApiSuccess(DuibaLink result) {
                                view.hideLoading();
                                WebStarter.start(context, result.getLink());
                                view.finish();
                            }

                            // Whether the request succeeds or fails, the view is finished, so the
                            // jump screen does not stay open after the answer.
                            @Override
                            public void onFailed(int errorCode, String errorMessage) {
                                super.onFailed(errorCode, errorMessage);
                                view.finish();
                            }
                        })
                .execute();

    }

    @Override
    public void onDestroy() {
        // Releases the view reference after the base presenter's own cleanup.
        super.onDestroy();
        view = null;
    }

}
