/*
 * Shows no layout of its own and hands control to a BuyJumpPresenterImpl, which loads data and
 * then either opens the purchase screen or finishes this activity. The activity builds the
 * presenter in init, registers it with the base class, and starts loading.
 */
package com.cytavel.userbundle.business.ridecard.buyjump;

import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.business.ridecard.buyjump.presenter.BuyJumpPresenter;
import com.cytavel.userbundle.business.ridecard.buyjump.presenter.BuyJumpPresenterImpl;

public class RideCardBuyJumpActivity extends BaseBackActivity implements BuyJumpPresenter.BuyJumpView {

    private BuyJumpPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RideCardBuyJumpActivity.class));
    }

    @Override
    protected int getContentView() {
        return -1;
    }

    @Override
    protected void init() {
        super.init();
        // The activity is passed as both context and view, so the presenter can start the next
        // screen and also finish this one.
        presenter = new BuyJumpPresenterImpl(this, this);
        setPresenter(presenter);
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public int getTopBarId() {
        return 0;
    }
}
