/*
 * Status bar view that shows the user's funds or occupancy warnings. On construction it inflates
 * its layout, binds its views and creates a FundsStatusPresenterImpl. refreshOccupy asks the
 * presenter to update and loads funds through AccountManager only when a token exists. The
 * presenter calls back into showStatus, showFundsInfo, resetStatus and setStatusVisible. The
 * right-hand text sends clicks back to the presenter, and the detail button opens an explanation
 * page chosen by warn type.
 */
package com.cytavel.userbundle.business.statusbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.account.store.AccountStore;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.selfoccupy.SelfOccupationDialog;
import com.cytavel.userbundle.business.statusbar.funds.FundsStatusPresenter;
import com.cytavel.userbundle.business.statusbar.funds.FundsStatusPresenterImpl;

/**
 * 资金状态展示的view
 */

public class TopStatusView extends RelativeLayout implements FundsStatusPresenter.FundsStatusView {

    @BindView(R.id.tv_left)
    TextView msgTxtView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.occupy_see_detail_btn)
    Button seeDetailBtn;
    @BindView(R.id.translucent_view)
    View translucentView;

    private FundsStatusPresenter presenter;
    /**
     * Holds the warn type from the last showStatus call; it is passed back to the presenter when
     * the right-hand text is tapped.
     */
    private int warnType;

    public TopStatusView(Context context) {
        this(context, null);
    }

    public TopStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from the three-argument constructor, which the other two delegate to, so every
     * instance has bound views and a presenter before use.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_top_status, this);
        ButterKnife.bind(this);
        presenter = new FundsStatusPresenterImpl(getContext(), this);
    }

    public void refreshOccupy(final int occupyType) {
        // Without a token, the presenter is told the user is logged out and has no funds info;
        // otherwise funds are loaded and the presenter is updated inside the callback with the
        // same occupyType.
        if (TextUtils.isEmpty(AccountStore.getInstance().getUserInfo().getToken())) {
            presenter.updateFunds(false, occupyType, null);
        } else {
            AccountManager.getInstance().loadFundsInfo(getContext(), new AccountManager.FundsCallback() {
                @Override
                public void onFundsLoaded(FundsInfo fundsInfo) {
                    presenter.updateFunds(true, occupyType, fundsInfo);
                }
            });
        }
    }

    @Override
    public void showStatus(int warnType, String warnStr, String buttonStr) {
        msgTxtView.setText(warnStr);
        this.warnType = warnType;
        // The right-hand text is hidden when buttonStr is null or empty; for example, a null
        // buttonStr gives GONE while "Pay" gives VISIBLE.
        tvRight.setVisibility(TextUtils.isEmpty(buttonStr) ? GONE : VISIBLE);
        tvRight.setText(buttonStr);
    }

    @Override
    public void showFundsInfo(FundsInfo fundsInfo) {
        // Shows the detail button and hides the overlay and the right-hand text; warn type 2 fills
        // the hint with the warning value, type 3 uses the full-freeze title, and any other type
        // leaves the message text unchanged.
        final int warnType = fundsInfo.getBikeOccupyWarnType();
        seeDetailBtn.setVisibility(VISIBLE);
        translucentView.setVisibility(GONE);
        tvRight.setVisibility(GONE);
        switch (warnType) {
            case 2:
                msgTxtView.setText(String.format(getContext().getString(R.string.str_freeze_main_hint), fundsInfo.getBikeOccupyWarn()));
                break;
            case 3:
                msgTxtView.setText(R.string.str_allfreeze_title);
                break;
            default:
        }
    }

    @Override
    public void setStatusVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void resetStatus() {
        // Reverses the visibility set by showFundsInfo: the detail button is hidden and the
        // overlay is shown.
        seeDetailBtn.setVisibility(GONE);
        translucentView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.occupy_see_detail_btn)
    public void onSeeDeatil() {
        // The static flag on SelfOccupationDialog is set first, even when no funds info has been
        // loaded yet.
        SelfOccupationDialog.detailClicked = true;
        FundsInfo fundsInfo = presenter.getFundsInfo();
        // Without loaded funds info nothing opens; warn types 1, 2 and 3 each pick their own page
        // id, and any other type falls back to the id used for type 1.
        if (fundsInfo != null) {
            String guid;
            switch (fundsInfo.getBikeOccupyWarnType()) {
                case 1:
                    guid = "guid=7c8b587dc7b841caa6f8535ee39ca9a1";
                    break;
                case 2:
                    guid = "guid=b9af205c87bd4568a5524b0f49144f8e";
                    break;
                case 3:
                    guid = "guid=301a76b28d61428f81b90c985b1ef6d1";
                    break;
                default:
                    guid = "guid=7c8b587dc7b841caa6f8535ee39ca9a1";
                    break;
            }
            // UrlEnvironmentHelper turns the chosen guid query into a full URL, which opens with
            // the explanation title.
            WebStarter.start(getContext(), getContext().getString(R.string.occupy_explain_activity_title), UrlEnvironmentHelper.buildUrl(guid));
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        presenter.onStatusClick(warnType);
    }

    @Override
    public void showError(String message) {
        // Empty messages are ignored, and the toast is shown only if MidToast.makeText returns
        // one.
        if (!TextUtils.isEmpty(message)) {
            MidToast midToast = MidToast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            if (midToast != null) {
                midToast.show();
            }
        }
    }

}
