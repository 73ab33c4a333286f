/*
 * Lists credit score records with pull-to-refresh and a tap-to-load-more footer, showing all
 * records or only bad ones depending on the "all" extra that start sets. init binds the views,
 * creates the presenter and asks it for the chosen record type. The presenter then calls back into
 * showRefreshedList, appendList, setEmpty, setHasMore and showError. Both refresh and footer
 * clicks go back to the presenter, which does the paging.
 */
package com.cytavel.userbundle.business.credit.history;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.credit.history.adapter.CreditListAdapter;
import com.cytavel.userbundle.business.credit.history.presenter.CreditHistoryContract;
import com.cytavel.userbundle.business.credit.history.presenter.CreditHistoryPresenter;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

import java.util.List;

public class CreditListActivity extends BaseBackActivity implements CreditHistoryContract.CreditHistoryView
{
    //================================ 静态方法 ================================

    public static void start(Context context, boolean isAll)
    {
        // Everywhere below, a missing extra is read as true, so starting the activity without this
        // method shows all records.
        Intent intent = new Intent(context, CreditListActivity.class);
        intent.putExtra("all", isAll);
        context.startActivity(intent);
    }

    //================================ 事件监听回调 ================================
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
            // Hides the spinner at once, so the reload runs with no visible progress indicator.
            refreshLayout.setRefreshing(false); //不显示加载动画
            // Reloads by switching to the same record type the activity was started with.
            presenter.switchRecordType(getIntent().getBooleanExtra("all", true));

        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // Pull-to-refresh is allowed only while the first item is the first visible row, so a
            // downward swipe lower in the list scrolls it instead of reloading.
            if (firstVisibleItem == 0)
            {
                refreshLayout.setEnabled(true);
            }
            else
            {
                refreshLayout.setEnabled(false);
            }
        }
    };

    @Override
    public int getTopBarId()
    {
        return R.id.top_bar;
    }

    //================================ 成员变量 ================================
    @BindView(R.id.detail_refresh_srl)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.credit_list)
    ListView listView;

    //查询结果为空时显示
    @BindView(R.id.detail_empty_tv)
    TextView emptyTxtView;

    private CreditHistoryContract presenter;

    private CreditListAdapter adapter;

    private View footerView;

    /**
     * Replaces the adapter's data with the new result, creating the adapter on the first result.
     */
    @Override
    public void showRefreshedList(List<CreditItem> items)
    {
        refreshLayout.setRefreshing(false);

        if (adapter == null)
        {
            adapter = new CreditListAdapter(items);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.updateSource(items);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setEmpty(boolean isEmpty)
    {
        emptyTxtView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds items after the existing rows; if no adapter exists yet, these items become the whole
     * list.
     */
    @Override
    public void appendList(List<CreditItem> items)
    {
        refreshLayout.setRefreshing(false);

        if (adapter == null)
        {
            adapter = new CreditListAdapter(items);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.addSource(items);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setHasMore(boolean hasMore)
    {
        if (hasMore)
        {

            // The footer is inflated once and reused on later calls, and its click asks the
            // presenter for the next page.
            if (footerView == null)
            {
                footerView = LayoutInflater.from(this).inflate(R.layout.footer_load_more, null);

                footerView.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        presenter.loadMore();
                    }
                });
            }
            // The count check stops repeated hasMore=true calls from adding the footer twice.
            if (listView.getFooterViewsCount() == 0)
            {
                listView.addFooterView(footerView);
            }

        }
        else
        {
            // Removal is skipped when no footer was ever created.
            if (footerView != null)
            {
                listView.removeFooterView(footerView);
            }
        }
    }

    @Override
    protected int getContentView()
    {
        return R.layout.user_activity_credit_list;
    }

    //================================ 生命周期 ================================

    @Override
    protected void init()
    {
        super.init();
        // The views must be bound before the presenter is asked to load, because its callbacks use
        // refreshLayout, listView and emptyTxtView.
        setUnbinder(ButterKnife.bind(this));

        presenter = new CreditHistoryPresenter(this, this);
        setPresenter(presenter);

        boolean isAll = getIntent().getBooleanExtra("all", true);
        presenter.switchRecordType(isAll);

        listView.setOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light);

        // The title and the empty-state text follow the same flag that chose the record type.
        if (isAll)
        {
            setTopBarTitle(getString(R.string.title_my_credit));
            emptyTxtView.setText(R.string.info_credit_empty);
        }
        else
        {
            setTopBarTitle(getString(R.string.title_my_bad_credit));
            emptyTxtView.setText(R.string.info_bad_credit_empty);
        }

    }

    @Override
    protected void onDestroy()
    {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg)
    {
        super.showError(errorMsg);
        // Stops any refresh spinner left running by a failed load, after the base class has shown
        // the message.
        refreshLayout.setRefreshing(false);
    }

}
