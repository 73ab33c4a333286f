/*
 * Lists ride-card purchase history for the platform given in the start intent, with pull-to-load
 * paging. The presenter fetches pages and reports back through the view methods: showHistory
 * appends rows, setEmptyVisible toggles the empty label, and showNoMoreData or showError stop the
 * pull indicator. The screen title comes from the presenter through showMessage.
 */
package com.cytavel.userbundle.business.ridecard.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.history.presenter.RideCardHistoryPresenter;
import com.cytavel.userbundle.business.ridecard.history.presenter.RideCardHistoryPresenterImpl;
import com.cytavel.userbundle.business.ridecard.history.adapter.RideCardHistoryAdapter;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;

import java.util.List;

public class RideCardHistoryActivity extends BaseBackActivity implements RideCardHistoryPresenter.RideCardHistoryView {

    @BindView(R.id.card_detail_lv)
    PullListView detailListView;
    @BindView(R.id.detail_empty_tv)
    TextView emptyTxtView;

    private RideCardHistoryPresenter presenter;
    private RideCardHistoryAdapter adapter;

    public static void start(Context context, int platform) {
        Intent intent = new Intent(context, RideCardHistoryActivity.class);
        // The "platform" key must match the one read in init, where a missing extra defaults to 0.
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }

    /**
     * Pulling the list asks the presenter for the next page; onRefreshEnabled does nothing.
     */
    private PullListView.OnPullToRefreshListener refreshListener = new PullListView.OnPullToRefreshListener() {
        public void onRefreshEnabled(boolean enable) {

        }

        public void onPull() {
            presenter.loadMore();
        }
    };

    @Override
    public void showMessage(String msg) {
        // The presenter uses this to name the selected platform, and the text becomes the top bar
        // title.
        setTopBarTitle(msg);
    }

    @Override
    public void showHistory(List<RideCardHistory> data) {
        // The first page creates the adapter, and later pages are appended to it, so the list only
        // grows across loadMore calls.
        if (adapter == null) {
            adapter = new RideCardHistoryAdapter(this, data);
            detailListView.setAdapter(adapter);
        } else {
            adapter.addSource(data);
            adapter.notifyDataSetChanged();
        }
        // Ends the pull indicator after every delivered page, whether it came from the first load
        // or from a pull.
        detailListView.onPullFinish();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_ride_card_history;
    }

    @Override
    protected void init() {
        super.init();
        // Views are bound before loading starts, so results that arrive later find detailListView
        // and emptyTxtView set; the returned unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        // The platform from the intent selects both the title and the request type inside the
        // presenter.
        presenter = new RideCardHistoryPresenterImpl(this, getIntent().getIntExtra("platform", 0), this);
        setPresenter(presenter);
        presenter.load();
        detailListView.setOnPullToRefreshListener(refreshListener);
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void setEmptyVisible(boolean show) {
        emptyTxtView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showNoMoreData() {
        detailListView.onPullNoMoreData();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the pull indicator so that a failed page does not leave it running.
        detailListView.onPullFinish();
    }
}
