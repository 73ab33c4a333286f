/*
 * Shows a paged list of red packet records. init binds the views, creates the presenter and asks
 * it for the first page, and the presenter answers through showRecords, setEmptyVisible,
 * showNoMoreData or showError. Pulling the list asks for the next page, and each further page is
 * appended to the same adapter. Tapping the empty-state text hands control to the presenter. On
 * destroy, the adapter's loadable flag decides whether account data and the stored load time are
 * reset.
 */
package com.cytavel.userbundle.business.redpacket.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.core.manager.AppManager;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.redpacket.detail.adapter.RedPacketDetailAdapter;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketDetailInfo;
import com.cytavel.userbundle.business.redpacket.detail.presenter.RedPacketDetailContract;
import com.cytavel.userbundle.business.redpacket.detail.presenter.RedPacketDetailPresenter;

import java.util.List;

public class RedPacketDetailActivity extends BaseBackActivity implements RedPacketDetailContract.RedPacketDetailView {


    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketDetailActivity.class);
        context.startActivity(intent);
    }

    private RedPacketDetailContract presenter;

    @BindView(R2.id.redpacket_detail_lv)
    PullListView detailListView;
    @BindView(R2.id.detail_empty_llt)
    LinearLayout emptyLltView;
    private RedPacketDetailAdapter adapter;
    /**
     * Only onPull does anything: every pull asks the presenter for the page after the last record
     * loaded so far.
     */
    private PullListView.OnPullToRefreshListener pullListener = new PullListView.OnPullToRefreshListener() {
        @Override
        public void onRefreshEnabled(boolean enable) {
        }

        @Override
        public void onPull() {
            presenter.loadMore();
        }
    };

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showRecords(List<RedPacketDetailInfo> records) {
        // The first batch creates the adapter and later batches are appended, so the list grows
        // page by page and is never replaced.
        if (adapter == null) {
            adapter = new RedPacketDetailAdapter(this, records);
            detailListView.setAdapter(adapter);
        } else {
            adapter.addSource(records);
            adapter.notifyDataSetChanged();
        }
        // Ends the pull indicator after every delivered batch, whether or not more pages exist.
        detailListView.onPullFinish();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyLltView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoMoreData() {
        detailListView.onPullNoMoreData();
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_redpacket_detail;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new RedPacketDetailPresenter(this, this);
        setPresenter(presenter);
        // refresh is the only call made with the refresh flag; every later page comes through
        // pullListener.
        presenter.refresh();
        detailListView.setOnPullToRefreshListener(pullListener);
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
        // a withdrawal was still in progress: refresh and force the red packet list to reload next time
        if (adapter != null && !adapter.isLoadable()) {
            AppManager.getInstance().getAccountManager().refresh();
            // The key written here is the same last-load time tag the presenter's request is built
            // with.
            getSharedPreferences("last_refresh_time_new", Context.MODE_PRIVATE).edit().putLong("last_load_time_redpacket_all", -1).apply();
        }
    }

    @OnClick(R2.id.detail_empty_tv)
    public void onDetailClick() {
        presenter.openScheme();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Stops the pull indicator, so the list does not stay in its loading state after a failed
        // request.
        detailListView.onPullFinish();
    }
}
