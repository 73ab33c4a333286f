/*
 * Drives the credit home screen: each time the screen resumes, it shows loading, runs
 * CreditInfoRequest and hands the score and latest record from the result to the view. The open
 * methods start CreditListActivity in one of two modes, or open a web page through WebStarter. The
 * view reference is cleared in onDestroy, so it must not be used after that point.
 */
package com.cytavel.userbundle.business.credit.home.contract;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.credit.history.CreditListActivity;
import com.cytavel.userbundle.business.credit.home.model.api.CreditInfoRequest;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditInfoResult;

public class CreditHomePresenter extends AbstractPresenter implements CreditHomeContract {

    private CreditHomeView view;

    public CreditHomePresenter(Context context, CreditHomeView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void openCreditList() {
        // The flag is the only difference from openCreditHistory, which passes true.
        CreditListActivity.start(this.context, false);
    }

    @Override
    public void openCreditHistory() {
        CreditListActivity.start(this.context, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.view.showLoading();
        // Runs on every resume, so coming back to the screen fetches the score again; the int
        // score is turned into text for showScore, e.g. 650 becomes "650".
        new CreditInfoRequest().buildCmd(this.context, new RequestCallback<CreditInfoResult>(this) {
            public void onApiSuccess(CreditInfoResult result) {
                CreditHomePresenter.this.view.hideLoading();
                CreditHomePresenter.this.view.showScore(String.valueOf(result.getCreditScore()));
                CreditHomePresenter.this.view.showLatestRecord(result.getLatestRecord());
            }
        }).execute();
    }

    @Override
    public void openCreditDetail() {
        String title = this.getString(R.string.credit_detail);
        // The query string is passed to UrlEnvironmentHelper.buildUrl to form the address that
        // WebStarter opens under the translated title.
        String url = UrlEnvironmentHelper.buildUrl("guid=e84001f8c73f4eb587cfeafe464aee78");
        WebStarter.start(this.context, title, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown; any later view call from this presenter would have
        // nothing to talk to.
        this.view = null;
    }
}
