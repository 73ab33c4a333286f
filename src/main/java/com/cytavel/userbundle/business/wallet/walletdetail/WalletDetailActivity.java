/*
 * Shows the wallet transaction history in a pull-to-load list. init binds the views, creates the
 * presenter and asks it for the first page, and each later pull asks for the next page. The
 * presenter answers through showPayDetails, showNoMoreData, showEmptyView and showError. The first
 * batch creates the adapter and later batches are appended to it, so the list only grows and is
 * never reloaded from the start.
 */
package com.cytavel.userbundle.business.wallet.walletdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.walletdetail.adapter.WalletDetailAdapter;
import com.cytavel.userbundle.business.wallet.walletdetail.contract.WalletDetailContract;
import com.cytavel.userbundle.business.wallet.walletdetail.contract.WalletDetailContract.WalletDetailView;
import com.cytavel.userbundle.business.wallet.walletdetail.contract.WalletDetailPresenter;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayDetailInfo;

import java.util.ArrayList;

/**
 * 钱包流水详情
 */
public class WalletDetailActivity extends BaseBackActivity
        implements WalletDetailView {

    @BindView(R.id.wallet_detail_lv)
    PullListView detailListView;
    @BindView(R.id.detail_empty_tv) TextView emptyTxtView;

    private WalletDetailContract presenter;
    private WalletDetailAdapter adapter;

    @Override public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showPayDetails(ArrayList<PayDetailInfo> payDetails) {
        // Only the first batch builds the adapter; later batches are added to the existing source
        // and the list is told to redraw.
        if (adapter == null) {
            adapter = new WalletDetailAdapter(this, payDetails);
            detailListView.setAdapter(adapter);
        } else {
            adapter.addSource(payDetails);
            adapter.notifyDataSetChanged();
        }
        detailListView.onPullFinish();
    }

    @Override
    public void showEmptyView(boolean visibility) {
        emptyTxtView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoMoreData() {
        detailListView.onPullNoMoreData();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_wallet_detail;
    }

    @Override protected void init() {
        super.init();
        // Views must be bound before loadNextPage, because the presenter's replies call into
        // detailListView and emptyTxtView.
        setUnbinder(ButterKnife.bind(this));
        presenter = new WalletDetailPresenter(this, this);
        setPresenter(presenter);
        presenter.loadNextPage();
        detailListView.setOnPullToRefreshListener(refreshListener);
    }

    @Override protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override public void showError(String errorMsg) {
        // Also ends the pull indicator, so a failed page request does not leave the list in its
        // loading state.
        super.showError(errorMsg);
        detailListView.onPullFinish();
    }

    private PullListView.OnPullToRefreshListener refreshListener =
            new PullListView.OnPullToRefreshListener() {
                @Override public void onRefreshEnabled(boolean enabled) {
                }

                // A pull appends the next page rather than refreshing the first one.
                @Override public void onPull() {
                    presenter.loadNextPage();
                }
            };
}
