/*
 * Shows the user's HelloBi balance, the amount expiring at month end and a paged history list,
 * acting as the view that HelloBiHistoryPresenter fills. init binds the views, creates and
 * registers the presenter and asks it to refresh; pulling the list asks for more, and each batch
 * either creates the adapter or is appended to it. A rule tip popup is shown after a short delay
 * and hidden on request, and onDestroy cancels the pending show and dismisses the popup before
 * dropping the presenter. Finishing always returns RESULT_OK to the caller.
 */
package com.cytavel.userbundle.business.hellobi;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.hellobi.presenter.HelloBiHistoryContract;
import com.cytavel.userbundle.business.hellobi.presenter.HelloBiHistoryPresenter;
import com.cytavel.userbundle.business.hellobi.adapter.HelloBiHistoryAdapter;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;

import java.text.MessageFormat;
import java.util.List;

public class HelloBiRecordActivity extends BaseBackActivity implements HelloBiHistoryContract.HelloBiHistoryView {

    @BindView(R.id.hellob_detail_lv)
    PullListView detailListView;
    @BindView(R.id.hellob_count)
    TextView countTxtView;
    @BindView(R.id.tv_overdue_eom)
    TextView tvOverdueEOM;
    @BindView(R.id.message_empty_tv)
    TextView tvEmpty;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.hellob_rule_tv)
    TextView helloRuleTv;

    private HelloBiHistoryContract presenter;
    private HelloBiHistoryAdapter adapter;

    @OnClick(R.id.iv_back)
    public void onTvBackClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_life_house)
    public void onLifeHouseClicked() {
        presenter.onLifeHouseClick();
    }

    @Override
    protected void init() {
        super.init();
        // Views are bound before the presenter is created and refreshed, so any view callback it
        // makes already finds them set; the unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        presenter = new HelloBiHistoryPresenter(this, this);
        setPresenter(presenter);
        presenter.refresh();

        detailListView.setOnPullToRefreshListener(refreshListener);
        detailListView.setIsOpenSingle(false);

        // Footer text used once the list reports that no more data exists.
        detailListView.setNoMoreDataDetail(getString(R.string.hellob_30_days));
        detailListView.setFooterDividersEnabled(false);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_hellobi_detail;
    }

    @Override
    public void showError(String string) {
        super.showError(string);
        detailListView.onPullFinish();
    }

    @Override
    public void showHelloBiCount(String count) {
        countTxtView.setVisibility(View.VISIBLE);
        // An empty or null count is shown as 0.
        String text = getString(R.string.hellob_total_count, TextUtils.isEmpty(count) ? "0" : count);
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(19, true);
        // Only the final character of the formatted text is enlarged to 19 dp, the true flag
        // making the size density-independent; for a 10-character text the span covers index 9 up
        // to 10.
        ss.setSpan(span, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countTxtView.setText(ss);
    }

    @Override
    public void showRecords(List<HelloBiRecord> records) {
        // The first batch creates the adapter; later batches are appended to it and the list is
        // notified to redraw.
        if (adapter == null) {
            adapter = new HelloBiHistoryAdapter(this, records);
            detailListView.setAdapter(adapter);
        } else {
            adapter.addSource(records);
            adapter.notifyDataSetChanged();
        }
        detailListView.onPullFinish();
    }

    @Override
    public void showNoMoreRecords() {
        detailListView.onPullNoMoreData();
    }

    @Override
    public void setEmpty(boolean empty) {
        // Only the non-empty case changes visibility; passing true leaves both views as they are.
        if (!empty) {
            tvEmpty.setVisibility(View.GONE);
            detailListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewRulePointVisible(boolean visible) {
        if (visible) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMonthExpireNum(String expireNum) {
        // MessageFormat fills the string's placeholder with the count, falling back to 0 when it
        // is empty or null.
        tvOverdueEOM.setText(MessageFormat.format(getString(R.string.hellob_overdue_eom), TextUtils.isEmpty(expireNum) ? "0" : expireNum));
    }

    private PullListView.OnPullToRefreshListener refreshListener = new PullListView.OnPullToRefreshListener() {
        @Override
        public void onPull() {
            // Pulling the list loads the next page rather than reloading from the start.
            presenter.loadMore();
        }

        @Override
        public void onRefreshEnabled(boolean isEnabled) {

        }
    };

    private PopupWindow rulePopup;

    /**
     * Builds a fresh popup each run; its content is hidden while the popup is shown under the rule
     * text, then made visible after the enter animation is attached so the animation plays as it
     * appears.
     */
    private final Runnable showRulePopupTask = new Runnable() {
        @Override
        public void run() {
            rulePopup = createRulePopup();
            rulePopup.getContentView().setVisibility(View.GONE);
            rulePopup.showAsDropDown(helloRuleTv);
            rulePopup.getContentView().setAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_popup_window_enter));
            rulePopup.getContentView().setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void setNewRuleTipsVisible(boolean visible) {
        if (visible) {
            // The show is delayed 200 ms on the rule text's message queue; keeping one Runnable
            // instance lets onDestroy cancel it.
            helloRuleTv.postDelayed(showRulePopupTask, 200);
        } else {
            if (rulePopup != null && rulePopup.isShowing()) {
                // The enter animation is cancelled before dismissing in case it is still running.
                Animation animation = rulePopup.getContentView().getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
                rulePopup.dismiss();
            }
        }
    }

    private PopupWindow createRulePopup() {
        ViewGroup parent = (ViewGroup) getWindow()
                .getDecorView();
        // Inflating against the decor view with attachToRoot false gives the layout parent-aware
        // params without adding it to the window; the popup hosts it instead.
        View layout = LayoutInflater.from(this).inflate(R.layout.view_hellobi_new_rule, parent, false);
        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return popup;
    }

    @Override
    public void finish() {
        // Every finish, including the back button, returns RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @OnClick(R.id.hellob_rule_tv)
    public void onHellobRuleClick() {
        presenter.onRuleClick();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task stops a delayed popup from being shown after the activity is
        // gone.
        helloRuleTv.removeCallbacks(showRulePopupTask);
        if (rulePopup != null && rulePopup.isShowing()) {
            rulePopup.dismiss();
        }
        presenter = null;
        super.onDestroy();
    }
}
