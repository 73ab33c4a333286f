/*
 * Lists schools in a pull-to-load list and returns the tapped one to the caller. The presenter
 * fetches pages and delivers each to showSchools: the first page creates the adapter, and later
 * pages are appended to it. Pulling requests the next page, showNoMore marks the end of the list,
 * and an error stops the pull indicator. Tapping a row sets RESULT_OK with the school's guid and
 * name, then finishes.
 */
package com.cytavel.userbundle.business.autonym.school;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.school.adapter.SchoolListAdapter;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolInfo;
import com.cytavel.userbundle.business.autonym.school.contract.SchoolListPresenter;

import java.util.ArrayList;

public class SchoolListActivity extends BaseBackActivity implements SchoolListPresenter.SchoolListView {
    private SchoolListAdapter adapter;
    private SchoolListPresenter presenter;

    @BindView(R.id.school_list_lv)
    PullListView schoolListView;

    /**
     * onPull loads the next page rather than restarting from the first, and refresh-enabled
     * changes are ignored.
     */
    private PullListView.OnPullToRefreshListener pullListener = new PullListView.OnPullToRefreshListener() {
        @Override
        public void onPull() {
            SchoolListActivity.this.presenter.loadNextPage();
        }

        @Override
        public void onRefreshEnabled(boolean enabled) {
        }
    };

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showSchools(ArrayList<SchoolInfo> list) {
        // Only the first delivered page builds the adapter; later pages are added to it, so the
        // list grows and is never replaced.
        if (adapter == null) {
            adapter = new SchoolListAdapter(this, list);
            schoolListView.setAdapter(adapter);
        } else {
            adapter.addSource(list);
            adapter.notifyDataSetChanged();
        }
        // Ends the pull state after both first and appended pages, so another pull can trigger the
        // next load.
        schoolListView.onPullFinish();
    }

    @Override
    public void showNoMore() {
        schoolListView.onPullNoMoreData();
    }

    protected int getContentView() {
        return R.layout.user_activity_school_list;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new SchoolListPresenter(this, this);
        setPresenter(presenter);
        // The first page is requested directly here; every later page comes through pullListener.
        presenter.loadNextPage();
        schoolListView.setOnPullToRefreshListener(pullListener);
        schoolListView.setIsOpenSingle(false);
        schoolListView.setNoMoreDataDetail(getString(R.string.school_bottom_tips));
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnItemClick(R.id.school_list_lv)
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        SchoolInfo item = (SchoolInfo) adapter.getItem(position);
        // A null item returns nothing, and the screen stays open.
        if (item != null) {
            // hand the chosen school back to the caller
            Intent intent = new Intent();
            intent.putExtra("schoolGuid", item.getGuid());
            intent.putExtra("schoolName", item.getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Without this, a failed page would leave the list stuck in its pulling state.
        schoolListView.onPullFinish();
    }
}
