/*
 * Checks the three verification inputs and, when all are filled, opens the picture upload screen
 * with them; otherwise it shows an error for the first empty one and stays on the page.
 */
package com.cytavel.userbundle.business.autonym.person.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.person.AutonymUploadPictureActivity;

public class AutonymInputPresenterImpl extends AbstractPresenter implements AutonymInputPresenter {

    private Activity activity;
    private AutonymInputView view;

    public AutonymInputPresenterImpl(Activity context, AutonymInputView view) {
        super(context, view);
        this.activity = context;
        this.view = view;
    }


    @Override
    public void finishPage() {
        view.finish();
    }

    @Override
    public void submit(String name, String id,String code) {
        // Checked in the order name, id, code, so only one error shows per submit; for example, an
        // empty name together with an empty id reports only the name.
        if (TextUtils.isEmpty(name)) {
            view.showError(getString(R.string.autonym_name_empty));
        } else if (TextUtils.isEmpty(id)){
            view.showError(getString(R.string.autonym_passport_empty));
        } else if (TextUtils.isEmpty(code)){
            view.showError(getString(R.string.autonym_country_empty));
        } else{
            AutonymUploadPictureActivity.start(context,name,id,code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown so the presenter keeps no activity or view once the
        // screen is destroyed.
        activity = null;
        view = null;
    }
}
