/*
 * Screen that explains a deposit refund before the user commits to it. start() puts the refund
 * text and card end date into the intent. init() binds the views, creates the presenter, hands it
 * those two extras and logs a page view. The presenter fills the screen through the view callbacks
 * for the title text, the card info text and its visibility. The two buttons forward to the
 * presenter's stay and return-deposit actions.
 */
package com.cytavel.userbundle.business.deposit.refundexplain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.deposit.refundexplain.presenter.RefundExplainContract;
import com.cytavel.userbundle.business.deposit.refundexplain.presenter.RefundExplainPresenter;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;

public class RefundExplainActivity extends BaseBackActivity implements RefundExplainContract.RefundExplainView {

    @BindView(R2.id.refund_text)
    TextView refundText;
    @BindView(R2.id.layout_card_info)
    LinearLayout layoutCardInfo;
    @BindView(R2.id.card_info_tv)
    TextView cardInfoTv;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.deposit_return_tv)
    TextView depositReturnTv;

    private RefundExplainContract presenter;

    private static final String ARGS_REFUND_TEXT = "refundText";
    private static final String ARGS_CARD_END_DATE = "cardEndDate";

    /**
     * Either string may be null; init reads both back with the same keys and passes them to the
     * presenter unchanged.
     */
    public static void start(Context context, String refundText, String cardEndDate) {
        Intent intent = new Intent(context, RefundExplainActivity.class);
        intent.putExtra(ARGS_REFUND_TEXT, refundText);
        intent.putExtra(ARGS_CARD_END_DATE, cardEndDate);
        context.startActivity(intent);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setContentText(CharSequence text) {
        cardInfoTv.setText(text);
    }

    @Override
    public void setTitleText(String text) {
        refundText.setText(text);
    }

    @Override
    public void setContentVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden card block takes no layout space.
        layoutCardInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_refund_explain;
    }

    /**
     * Views are bound before the presenter is asked to show the extras, because the view setters
     * write into the bound fields.
     */
    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new RefundExplainPresenter(this, this);
        setPresenter(presenter);
        String refundText = getIntent().getStringExtra(ARGS_REFUND_TEXT);
        String cardEndDate = getIntent().getStringExtra(ARGS_CARD_END_DATE);
        presenter.showRefundInfo(refundText, cardEndDate);
        UbtLogger.onEvent(this, UserPageViewUbtLogValues.PV_RETURN_DEPOSIT);
    }

    @OnClick(R2.id.back_tv)
    public void onBackTvClicked() {
        presenter.onStayClicked();
    }

    @OnClick(R2.id.deposit_return_tv)
    public void onDepositReturnTvClicked() {
        presenter.onReturnDepositClicked();
    }

    /**
     * Releases the presenter reference after the base class has cleaned up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }
}
