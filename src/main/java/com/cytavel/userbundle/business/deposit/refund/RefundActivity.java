/*
 * Screen where the user picks reasons for refunding a deposit or balance. start packs the amounts
 * and flags into an intent, and init reads them back into RefundConfirmPresenterImpl, which
 * configures the screen through the view methods. Those methods set the options, messages and
 * texts, and switch between two layouts via resetForBalance or resetForDeposit. CheckListView
 * reports selection changes through onResult, which routes them to the presenter. Both submit
 * views share onRefundSubmit, and activity results are forwarded to the presenter.
 */
package com.cytavel.userbundle.business.deposit.refund;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.refund.confirm.RefundConfirmPresenter;
import com.cytavel.userbundle.business.deposit.refund.confirm.RefundConfirmPresenterImpl;
import com.cytavel.userbundle.business.deposit.view.CheckListView;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class RefundActivity extends BaseBackActivity implements RefundConfirmPresenter.RefundConfirmView, CheckListView.OnCheckResultListener {
    @BindView(2131624608)
    CheckListView checkListView;
    @BindView(2131624609)
    TextView ruleTxtView;
    @BindView(2131624760)
    TextView priceTxtView;
    @BindView(2131624607)
    ScrollView refundScrollView;
    @BindView(2131624759)
    LinearLayout layoutHeadBalance;
    @BindView(2131624761)
    TextView layoutHeadDeposit;
    @BindView(2131624757)
    TextView layoutFooterBalance;
    @BindView(2131624758)
    LinearLayout layoutFooterDeposit;
    @BindView(2131624614)
    TextView depositReturnTv;
    /**
     * Created in init; every click, result and selection callback below goes through it.
     */
    private RefundConfirmPresenter presenter;

    /**
     * "price" is always written, even when amount is null. "amount" is written only for a
     * non-empty originAmount, so init reads null for it otherwise.
     */
    public static void start(Context context, String amount, String originAmount, int type, boolean canGetCard) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("price", amount);
        intent.putExtra("type", type);
        intent.putExtra("canGetCard", canGetCard);
        if (!TextUtils.isEmpty(originAmount))
            intent.putExtra("amount", originAmount);
        context.startActivity(intent);
    }

    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setOptions(int optionArrayId) {
        checkListView.setItemArrayResId(optionArrayId);
    }

    @Override
    public void setTitle(String title) {
        setTopBarTitle(title);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        checkListView.setChecked(visible);
    }

    @Override
    public void setMessages(int msgArrayId) {
        checkListView.setItemMsgArrayResId(msgArrayId);
    }

    @Override
    public void setOptionsVisible(boolean visible) {
        checkListView.setOther(visible);
    }

    @Override
    public void setPriceText(String text) {
        priceTxtView.setText(text);
    }

    /**
     * Both submit views are toggled together because either one, whichever layout shows it,
     * triggers onRefundSubmit.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        layoutFooterBalance.setEnabled(enabled);
        depositReturnTv.setEnabled(enabled);
    }

    @Override
    public void setRuleText(String text) {
        ruleTxtView.setText(text);
    }

    /**
     * resetForBalance and resetForDeposit mirror each other. Each shows one head and footer pair
     * and hides the other pair, and only balance mode shows the rule text.
     */
    @Override
    public void resetForBalance() {
        layoutHeadBalance.setVisibility(View.VISIBLE);
        layoutFooterBalance.setVisibility(View.VISIBLE);
        ruleTxtView.setVisibility(View.VISIBLE);
        layoutHeadDeposit.setVisibility(View.GONE);
        layoutFooterDeposit.setVisibility(View.GONE);
    }

    protected int getContentView() {
        return R.layout.user_activity_refund;
    }

    @Override
    public void resetForDeposit() {
        layoutHeadBalance.setVisibility(View.GONE);
        layoutFooterBalance.setVisibility(View.GONE);
        ruleTxtView.setVisibility(View.GONE);
        layoutHeadDeposit.setVisibility(View.VISIBLE);
        layoutFooterDeposit.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshView() {
        // Posting defers the scroll until the pending layout has run, so the jump to the top uses
        // the new content. The null check covers views that were unbound before the runnable ran.
        refundScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (refundScrollView != null)
                    refundScrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // Views are bound before the presenter is created, so any view method it calls from
        // setRefundInfo finds its fields set.
        setUnbinder(ButterKnife.bind(this));
        presenter = new RefundConfirmPresenterImpl(this, this);
        setPresenter(presenter);
        // When the extras are absent, type defaults to 2 and canGetCard to false, while "price"
        // and "amount" come back null.
        presenter.setRefundInfo(getIntent().getStringExtra("price"), getIntent().getStringExtra("amount"), getIntent().getIntExtra("type", 2), this.getIntent().getBooleanExtra("canGetCard", false));
        // From this point on, each change in the list's checked state reaches onResult.
        this.checkListView.setOnCheckResultListener(this);
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_RETURN_DEPOSIT_REASON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed to the presenter to handle.
        this.presenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back text view asks the presenter to keep the user on this screen rather than closing it
     * directly.
     */
    @OnClick({2131624613})
    public void onBackTvClicked() {
        this.presenter.onStay();
    }

    @OnClick({2131624757, 2131624614})
    public void onRefundSubmit() {
        // Reasons are submitted only when isOtherOverMaxLength returns true; otherwise the
        // over-length message is shown and nothing is sent.
        if (this.checkListView.isOtherOverMaxLength()) {
            this.presenter.submitReasons(this.checkListView.getResultList());
        } else {
            this.showError(this.getString(com.cytavel.userbundle.R.string.msg_feedback_over_max_length));
        }

    }

    @Override
    public void onResult(boolean enable) {
        // Hands the list's enable state to the presenter instead of changing the buttons here.
        presenter.setButtonEnabled(enable);
    }
}
