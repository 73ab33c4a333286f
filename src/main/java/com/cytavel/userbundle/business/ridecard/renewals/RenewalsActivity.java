/*
 * Shows the ride card renewal packages for free-deposit users and passes every user action to a
 * RenewalsPresenterImpl. init creates one ArrayList and gives the same instance to the adapter and
 * to the presenter. The presenter fills and edits that list, and this activity only redraws it
 * when refreshList is called. The FundsInfo given to start travels in the intent and reaches the
 * presenter in init. Item taps, the rule link and the two buttons each call one presenter method.
 */
package com.cytavel.userbundle.business.ridecard.renewals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.ridecard.renewals.adapter.RenewalsAdapter;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;
import com.cytavel.userbundle.business.ridecard.renewals.presenter.RenewalsPresenter;
import com.cytavel.userbundle.business.ridecard.renewals.presenter.RenewalsPresenterImpl;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

import java.util.ArrayList;

public class RenewalsActivity extends BaseBackActivity implements RenewalsPresenter.RenewalsView, RenewalsAdapter.RenewalsActionListener {

    @BindView(R.id.renewals_recycler)
    RecyclerView renewalsRecyclerView;

    private RenewalsAdapter adapter;

    private RenewalsPresenter presenter;

    /**
     * The adapter and the presenter hold this same instance, so it must be changed in place and
     * never replaced.
     */
    private ArrayList<RenewalInfo> renewalList;

    /**
     * The extra key "fundsInfo" must match the one init reads back and casts to FundsInfo.
     */
    public static void start(Context context, FundsInfo fundsInfo) {
        Intent intent = new Intent(context, RenewalsActivity.class);
        intent.putExtra("fundsInfo", fundsInfo);

        context.startActivity(intent);
    }


    /**
     * Needs renewalList to exist already, because the adapter is built around that instance.
     */
    private void initRecycler() {
        adapter = new RenewalsAdapter(this, renewalList);
        renewalsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        renewalsRecyclerView.setAdapter(adapter);
        adapter.setListener(this);

    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void onItemClick(int position) {
        presenter.selectRenewal(position);
    }

    /**
     * Called by the presenter after it edits the shared list. A full notifyDataSetChanged redraws
     * the header and every package row.
     */
    @Override
    public void refreshList() {
        renewalsRecyclerView.setHasFixedSize(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_renewals;
    }


    @Override
    public void onDepositRuleClick() {
        presenter.showRuleDialog();
    }


    /**
     * The order of steps matters. Views are bound before initRecycler uses renewalsRecyclerView,
     * and the list is created before the adapter and the presenter both receive it.
     */
    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        renewalList = new ArrayList<>();
        initRecycler();
        presenter = new RenewalsPresenterImpl(this, renewalList, this);
        setPresenter(presenter);

        // Read after the presenter exists, because loadFundsInfo fills the list right away.
        FundsInfo fundsInfo = (FundsInfo) getIntent().getSerializableExtra("fundsInfo");
        presenter.loadFundsInfo(fundsInfo);

        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_FREE_DEPOSIT_RIDE_CARD_RENEW);
    }

    @OnClick(R.id.apply_renewals)
    public void onApplyRenewalsClicked() {
        presenter.goDeposit();
    }

    @OnClick(R.id.continue_deposit)
    public void onContinueDepositClicked() {
       presenter.continueDeposit();
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }
}
