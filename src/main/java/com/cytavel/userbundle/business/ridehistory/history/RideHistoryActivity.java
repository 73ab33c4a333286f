/*
 * Runs the ride history screen. It shows the distance, carbon and calorie figures passed in the
 * launch intent, and it embeds a child activity for the chosen vehicle tab. onCreate binds the
 * views, registers this activity as the switch listener, and builds the presenter with an
 * ActivityGroupDelegate. It then hands the intent extras to the presenter, which sends them back
 * through showRideStats and picks the first tab. Switch taps and the top bar's right action are
 * passed on to the presenter, and the presenter reference is cleared in onDestroy.
 */
package com.cytavel.userbundle.business.ridehistory.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridehistory.history.a.RideHistoryPresenter;
import com.cytavel.userbundle.business.ridehistory.history.a.RideHistoryPresenterImpl;
import com.cytavel.userbundle.business.ridehistory.view.CalRideView;
import com.cytavel.userbundle.business.ridehistory.view.RideHisSwitchBtnGroup;
import com.taobao.android.ActivityGroupDelegate;

public class RideHistoryActivity extends BaseBackActivity implements RideHistoryPresenter.RideHistoryView, RideHisSwitchBtnGroup.OnSwitchChangedListener {

    private RideHistoryPresenter presenter;

    @BindView(R.id.ride_history_sbg)
    RideHisSwitchBtnGroup historySbGroup;

    @BindView(R.id.ride_cal_v)
    CalRideView calRideView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RideHistoryActivity.class));
    }

    /**
     * The extra keys "distance", "rideCarbon" and "rideCal" must match the keys read in onCreate.
     * The plain start() sets no extras, so onCreate reads null for all three and passes those
     * nulls on to the stats view.
     */
    public static void startWithRideData(Context context, String distance, String carbon, String calorie) {
        Intent intent = new Intent(context, RideHistoryActivity.class);
        intent.putExtra("distance", distance);
        intent.putExtra("rideCarbon", carbon);
        intent.putExtra("rideCal", calorie);
        context.startActivity(intent);
    }


    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setSelectedType(int type) {
        historySbGroup.setSelectIndexForType(type);
    }

    @Override
    public void showRideStats(String distance, String carbon, String calorie) {
        calRideView.setRideDistance(distance);
        calRideView.setRideCarbon(carbon);
        calRideView.setRideCal(calorie);
    }

    @Override
    public void setSwitchVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the group takes no layout space. The presenter makes it
        // visible only when the saved tab list has more than one entry.
        historySbGroup.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onRightAction() {
        // The top bar's right action opens the service history screen through the presenter.
        presenter.openServiceHistory();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_ride_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listener line below, because historySbGroup stays null
        // until it is bound. The returned unbinder is handed to the base activity.
        setUnbinder(ButterKnife.bind(this));
        historySbGroup.setOnSwitchChangedListener(this);
        // The presenter is created after binding because showRideStats below calls back into the
        // view methods, which use the bound views. The delegate gets savedInstanceState for the
        // child activities it hosts.
        presenter = new RideHistoryPresenterImpl(this, this, new ActivityGroupDelegate(this,savedInstanceState));
        setPresenter(presenter);

        String rideDistance = getIntent().getStringExtra("distance");
        String rideCarbon = getIntent().getStringExtra("rideCarbon");
        String rideCal = getIntent().getStringExtra("rideCal");
        // This must run after the presenter is set. Besides showing the figures, it picks the
        // initial tab and launches that tab's child activity.
        presenter.showRideStats(rideDistance, rideCarbon, rideCal);
    }

    @Override
    protected void onDestroy() {
        // The reference is dropped before the base class tears down.
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onSwitchChanged(int index) {
        // The index is passed on as a vehicle type. openChildTab acts only on 1 (bike) and 2
        // (e-bike).
        presenter.openChildTab(index);
    }

}
