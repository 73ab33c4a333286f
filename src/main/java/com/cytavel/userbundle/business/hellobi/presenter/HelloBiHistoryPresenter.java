/*
 * Drives the point-history screen. refresh and loadMore both go through loadRecords, which pages
 * with the timestamp of the last record loaded so far; the callback passes total, monthly expiry
 * and record pages back to the view. Two flags in a private preferences file control the new-rule
 * red point and tips: both default to true until marked shown.
 */
package com.cytavel.userbundle.business.hellobi.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.business.hellobi.model.api.HelloBiRecordRequest;
import com.cytavel.userbundle.business.hellobi.model.callback.HelloBiHistoryCallback;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;
import com.cytavel.userbundle.business.lifthouse.model.api.DuibaAutoLoginRequest;
import com.cytavel.userbundle.business.lifthouse.model.entity.DuibaLink;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import java.util.List;

public class HelloBiHistoryPresenter extends AbstractPresenter implements HelloBiHistoryContract {

    private HelloBiHistoryView view;
    /**
     * Starts at 0 and afterwards holds the time of the last record received, whether the load was
     * a refresh or a load-more.
     */
    private long lastTimestamp = 0;
    /**
     * Set to false once any load returns records and never set back, so setEmpty(true) is shown
     * only while nothing has loaded yet.
     */
    private boolean empty = true;

    public HelloBiHistoryPresenter(Context context, HelloBiHistoryView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume; after the first refresh has marked the tips shown, this hides
        // them.
        view.setNewRuleTipsVisible(shouldShowNewRuleTips());
    }

    @Override
    public void refresh() {
        loadRecords(true);
        view.showLoading();
        view.setNewRulePointVisible(shouldShowNewRulePoint());
        // The tips flag is read before markNewRuleTipsShown, so the tips appear on the first
        // refresh, when no value is stored and the default true is used, and on later reads they
        // stay hidden.
        view.setNewRuleTipsVisible(shouldShowNewRuleTips());
        markNewRuleTipsShown();
    }

    @Override
    public void loadMore() {
        loadRecords(false);
    }

    private void loadRecords(boolean refreshOrLoadMore) {

        new HelloBiRecordRequest()
                .setRefreshOrLoadMore(refreshOrLoadMore)
                .setLastItemTimestamp(lastTimestamp)
                .setLastLoaderTimeTag("last_load_time_hellobi_all")
                .buildCmd(context, new HelloBiHistoryCallback(this) {


                    @Override
                    public void onHelloBiCount(String total) {
                        view.showHelloBiCount(total);
                    }

                    @Override
                    public void onLoadSuccess(List<HelloBiRecord> result, boolean isCache) {
                        onRecordsLoaded(result);
                    }

                    @Override
                    public void onMonthExpireNum(String monthExpireNum) {
                        view.showMonthExpireNum(monthExpireNum);
                    }
                })
                .execute();
    }

    private void onRecordsLoaded(List<HelloBiRecord> taskList) {

        view.hideLoading();

        updateLastTimestamp(taskList);

        if (taskList.size() != 0) {
            empty = false;
            view.showRecords(taskList);
        }

        view.setEmpty(empty);

        // fewer than a full page means there is nothing more to load
        if (taskList.size() < 20) {
            view.showNoMoreRecords();
        }

    }

    private void updateLastTimestamp(List<HelloBiRecord> taskList) {
        if (taskList != null && taskList.size() > 0) {
            // The last element is used as the paging cursor, so each page is taken to arrive in
            // the order the next request continues from.
            lastTimestamp = taskList.get(taskList.size() - 1).getTime();
        }
    }


    private boolean shouldShowNewRulePoint() {
        return getPrefs().getBoolean("sp_hellob_show_new_rule_point", true);
    }

    private void markNewRulePointShown() {
        getPrefs().edit().putBoolean("sp_hellob_show_new_rule_point", false).apply();
    }

    private boolean shouldShowNewRuleTips() {
        return getPrefs().getBoolean("sp_hellob_show_new_rule_tips", true);
    }

    private void markNewRuleTipsShown() {
        getPrefs().edit().putBoolean("sp_hellob_show_new_rule_tips", false).apply();
    }

    /**
     * Both flags live in this one private file, so clearing app data brings the point and tips
     * back.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("sp_hellob", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view reference when the screen is destroyed.
        view = null;
    }

    @Override
    public void onLifeHouseClick() {

        // 添加点击积分明细生活屋的埋点
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_DETAIL_HELLO_LIFE_HOUSE);

        // The cast needs the context passed to the constructor to be an Activity; the extra
        // defaults to false when absent, which only closes the screen.
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        boolean isLifeHouseClose = intent.getBooleanExtra("isLifeHouseClose", false);
        if (isLifeHouseClose){
            view.showLoading();
            // When the extra is true, an auto-login request fetches a link first, and the screen
            // closes only after that link has been opened on success.
            new DuibaAutoLoginRequest()
                    .buildCmd(context, new RequestCallback<DuibaLink>(this) {
                        @Override
                        public void onApiSuccess(DuibaLink link) {
                            view.hideLoading();
                            WebStarter.start(context, link.getLink());
                            view.finish();
                        }
                    }).execute();
        } else {
            view.finish();
        }
    }

    @Override
    public void onRuleClick() {
        WebStarter.start(context, UrlEnvironmentHelper.buildUrl("guid=630901a587cf42688199a70785b83f9f"));
        // The red point is cleared in preferences and on screen together, so it stays hidden on
        // later refreshes.
        markNewRulePointShown();
        view.setNewRulePointVisible(false);
    }

}
