/*
 * Credit home screen. init binds the views, sets up the total score font and creates
 * CreditHomePresenter, which fills the screen through showScore and showLatestRecord. Clicks on
 * the bad record, help and more views are passed to the presenter, which opens the matching
 * screen. The presenter is released in onDestroy before the base class tears down.
 */
package com.cytavel.userbundle.business.credit.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corelib.util.DateFormatUtils;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.credit.home.contract.CreditHomeContract;
import com.cytavel.userbundle.business.credit.home.contract.CreditHomePresenter;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;
import com.cytavel.userbundle.business.credit.score.CreditScoreFormatter;

import java.util.Date;

public class MyCreditActivity extends BaseBackActivity implements CreditHomeContract.CreditHomeView {

    @BindView(R2.id.credit_point_total)
    TextView creditPointTotalTV;
    @BindView(R2.id.credit_title)
    TextView creditTitle;
    @BindView(R2.id.credit_time)
    TextView creditTime;
    @BindView(R2.id.credit_point)
    TextView creditPointTV;
    @BindView(R2.id.credit_detail)
    View creditDetailView;

    private CreditHomeContract presenter;

    /**
     * Opens this screen from any Context; no extras are needed because the presenter loads the
     * data itself.
     */
    public static void start(Context context) {
        Intent intent=new Intent(context,MyCreditActivity.class);
        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void showLatestRecord(CreditItem latestRecord) {
        // With no latest record the whole detail block is hidden instead of showing blank text.
        if (latestRecord == null) {
            creditDetailView.setVisibility(View.GONE);
        } else {
            creditTitle.setText(latestRecord.getRule());
            // Event time is treated as epoch milliseconds and shown as minutes, for example
            // 2015-03-08 14:05.
            creditTime.setText(DateFormatUtils.format(new Date(latestRecord.getEventTime()),
                "yyyy-MM-dd HH:mm"));
            // The score is formatted together with its score type, so the same number can display
            // differently for each type.
            creditPointTV.setText(CreditScoreFormatter.formatScore(this, latestRecord.getScore(),
                latestRecord.getScoreType()));
            creditDetailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showScore(String score) {
        creditPointTotalTV.setText(score);
    }

    protected int getContentView() {
        return R.layout.user_activity_my_credit;
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come before the typeface code below, which uses the bound total score view.
        setUnbinder(ButterKnife.bind(this));
        Typeface typeface = PhoneUtils.getTypeface(this);
        creditPointTotalTV.setTypeface(typeface);
        // Without a custom font the total score view gets wrap-content size centred in its parent.
        if (typeface == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            creditPointTotalTV.setLayoutParams(layoutParams);
        }
        // The presenter is built after the views are bound, so its first callbacks can set text
        // safely.
        presenter = new CreditHomePresenter(this, this);
        this.setPresenter(presenter);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no further clicks reach the presenter.
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.bad_record)
    public void openBadRecord() {
        presenter.openCreditList();
    }

    @OnClick(R2.id.credit_help)
    public void openCreditHelp() {
        presenter.openCreditDetail();
    }

    @OnClick(R2.id.more)
    public void openMore() {
        presenter.openCreditHistory();
    }
}
