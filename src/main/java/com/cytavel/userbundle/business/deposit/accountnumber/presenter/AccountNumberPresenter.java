/*
 * Validates the entered name and number, sends them with the stored reason list through an
 * AccountNumberRequest, and on success shows a success screen, logs events, returns RESULT_OK and
 * finishes the view. loadReasons must run before submitAccount for the request and the logged type
 * to carry the intended values; otherwise reasonDescs is null and canGetCard is false. onDestroy
 * drops the view reference.
 */
package com.cytavel.userbundle.business.deposit.accountnumber.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.model.api.AccountNumberRequest;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class AccountNumberPresenter extends AbstractPresenter implements AccountNumberContract{

    private AccountNumberContract.AccountNumberView view;

    private boolean canGetCard;

    private ArrayList<String> reasonDescs;

    public AccountNumberPresenter(Context context, AccountNumberContract.AccountNumberView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void submitAccount(String name, String no) {
        // TextUtils.isEmpty is true only for null or an empty string, so whitespace passes. The
        // name is checked first, so at most one message shows per submit.
        if (TextUtils.isEmpty(name)) {
            view.showMessage(getString(R.string.account_name_empty));
            return;
        }

        if (TextUtils.isEmpty(no)) {
            view.showMessage(getString(R.string.account_number_empty));
            return;
        }
        view.showLoading();

        // Only onApiSuccess is overridden here; any other outcome is left to ApiCallback, which is
        // given this presenter.
        new AccountNumberRequest().setAccount(no).setName(name).
                setReasonDesc(reasonDescs).buildCmd(context, new ApiCallback(this) {
            public void onApiSuccess() {
                showSuccess();
            }
        }).execute();
    }

    @Override
    public void loadReasons(ArrayList<String> reasonDescs, boolean canGetCard) {
        this.reasonDescs = reasonDescs;
        this.canGetCard = canGetCard;
    }

    public void showSuccess() {
        // 退款申请
        // 获取成功 显示UI与动画
        view.hideLoading();

        // 展示动画
        SuccessShowInfo info = new SuccessShowInfo();
        info.setTitle(context.getString(R.string.deposit_return_confirm));
        info.setIconResId(R.drawable.tuikuan_success);
        info.setSubTitle(context.getString(R.string.deposit_refund_submit));
        info.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
        info.setMessage(context.getString(R.string.deposit_refund_submit_detail));

        // After the success screen starts, the refund event is logged with a type value chosen by
        // canGetCard, followed by a second event without parameters.
        SuccessShowMsgActivity.start(context, info);

        // 统计
        UbtLogger.onEvent(context, UserUbtLogEvents.REFUND_DEPOSIT_SUCCESS, new String[]{"type", canGetCard ? "ylqqxk" : "wlqqxk"});
        UbtLogger.onEvent(context, UserUbtLogEvents.USER_REFUND_DEPOSIT_SUCCESS);

        // The result is set before finishing so the launching screen receives RESULT_OK.
        view.setResult(Activity.RESULT_OK);
        view.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
