/*
 * Drives the refund confirmation screen for two refund types chosen through setRefundInfo: type 1
 * refunds an account balance and type 2 refunds a deposit. setRefundInfo stores the amounts and
 * configures the view, and it must run before submitReasons, which reads the stored type and money
 * to pick a request. A deposit refund goes through submitRefund and handleRefundResult, and on
 * success reloads funds info and ends in showRefundSuccess. A false result offers a dialog that
 * opens AccountNumberActivity, and that screen's OK result for request code 101 closes this one
 * through handleActivityResult. onDestroy clears the view reference, and showRefundSuccess returns
 * early when it finds the view gone.
 */
package com.cytavel.userbundle.business.deposit.refund.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.accountnumber.AccountNumberActivity;
import com.cytavel.userbundle.business.deposit.model.api.AccountRefundApiRequest;
import com.cytavel.userbundle.business.deposit.model.api.RefundApiRequest;
import com.cytavel.userbundle.business.deposit.model.entity.RefundResult;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RefundConfirmPresenterImpl extends AbstractPresenter implements RefundConfirmPresenter {

    /**
     * Set in the constructor and cleared in onDestroy.
     */
    private RefundConfirmView view;

    /**
     * Reasons from the last submitReasons call, kept so the failure dialog in handleRefundResult
     * can pass them to AccountNumberActivity.
     */
    private ArrayList<String> reasons;

    /**
     * Amount as text. For balance refunds it is parsed as a float to detect zero, and it appears
     * in the price text and in the success message.
     */
    private String refundMoney;

    /**
     * Sent unchanged with the balance refund request and not used for deposit refunds.
     */
    private String returnAmount;

    /**
     * 1 selects a balance refund and 2 a deposit refund. With any other value, setRefundInfo only
     * refreshes the view and submitReasons sends nothing.
     */
    private int refundType;

    /**
     * Matched in handleActivityResult against the code used to launch AccountNumberActivity.
     */
    private final int requestCode = 101;

    /**
     * Picks the "ylqqxk" or "wlqqxk" type value for analytics events and is passed on to
     * AccountNumberActivity.
     */
    private boolean canGetCard;

    public RefundConfirmPresenterImpl(Context context, RefundConfirmView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Logs the click and closes the screen without sending any request.
     */
    @Override
    public void onStay() {
        UbtLogger.onEvent(this.context, UserClickBtnUbtLogValues.CLICK_REASON_STAY);
        this.view.finish();
    }

    /**
     * Closes the screen only when the account-number screen started from handleRefundResult
     * returns RESULT_OK. Other result codes or request codes are ignored.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            this.view.finish();
        }
    }

    /**
     * Re-enables the submit button first so the user can try again. For code 406 the loading
     * indicator is hidden here and the message is shown in a dialog whose button closes the
     * screen. Any other code goes to the superclass handler.
     */
    @Override
    public void onFailed(int errorCode, String message) {
        this.view.setButtonEnabled(true);
        if (errorCode == 406) {
            this.view.hideLoading();
            new EasyBikeDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            view.finish();
                        }
                    })
                    .create().show();
        } else {
            super.onFailed(errorCode, message);
        }
    }

    /**
     * The view reference is dropped after the base cleanup, and showRefundSuccess checks for this
     * null before touching the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * Deposit refund path. It logs the click, shows loading and disables the button to block a
     * second submit, then sends only the reasons. The boolean in RefundResult goes to
     * handleRefundResult, which re-enables the button.
     */
    private void submitRefund(ArrayList<String> reasons) {
        UbtLogger.onEvent(this.context, UserClickBtnUbtLogValues.CLICK_REASON_RETURN_DEPOSIT);
        this.view.showLoading();
        this.view.setButtonEnabled(false);
        new RefundApiRequest()
                .setReasonDesc(reasons)
                .buildCmd(context, new RequestCallback<RefundResult>(this) {
                    @Override
                    public void onApiSuccess(RefundResult data) {
                        /**
                         * 处理押金退款结果
                         */
                        boolean result = data.isResult();
                        handleRefundResult(result);
                    }
                }).execute();
    }

    /**
     * Copies the map's values into a list in the map's iteration order and drops the keys.
     */
    private ArrayList<String> toReasonList(HashMap<Integer, String> reasons) {
        ArrayList<String> reasonList = new ArrayList<>();
        Set<Map.Entry<Integer, String>> entries = reasons.entrySet();
        for (Map.Entry<Integer, String> entry : entries) {
            reasonList.add(entry.getValue());
        }
        return reasonList;
    }

    /**
     * Final step of a successful deposit refund, fed with freshly reloaded funds info. It returns
     * early if the screen is already destroyed. When the funds info reports the
     * TYPE_FREEDEPOSIT_ZMXY card type, the success page shows the score message and a confirm
     * action. Otherwise it shows only the plain detail message.
     */
    public void showRefundSuccess(FundsInfo fundsInfo) {
        if (this.view == null) {
            return;
        }
        this.view.hideLoading();
        SuccessShowInfo successShowMsg = new SuccessShowInfo();
        successShowMsg.setTitle(context.getString(R.string.deposit_return_confirm));
        successShowMsg.setIconResId(R.drawable.tuikuan_success);
        successShowMsg.setSubTitle(context.getString(R.string.deposit_return_success));
        successShowMsg.setSubTitleColor(context.getResources().getColor(R.color.color_D));
        successShowMsg.setPageLogEvent(GsonUtils.toJson(UserPageViewUbtLogValues.PV_RETURN_DEPOSIT_SUCCESS));
        if (fundsInfo.getShowFreeDeptCardType() == FundsInfo.TYPE_FREEDEPOSIT_ZMXY) {
            successShowMsg.setMessage(context.getString(R.string.refund_zmxy_free_deposit, String.valueOf(fundsInfo.getZmxyFreeScore())));
            successShowMsg.setMessageColor(context.getResources().getColor(R.color.color_B1));
            successShowMsg.setMessageTextSize(DisplayHelper.px2sp(context, context.getResources().getDimensionPixelOffset(R.dimen.text_size_H4)));
            successShowMsg.setConfirmMsg(context.getString(R.string.refund_free_deposit_immediately));
            successShowMsg.setJumpDetail(context.getString(R.string.deposit_refund_submit_detail2));

            successShowMsg.setPageLogEvent(GsonUtils.toJson(UserPageViewUbtLogValues.PV_RETURN_DEPOSIT_SUCCESS));
            successShowMsg.setConfirmClickLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.CLICK_RETURN_DEPOSIT_FREE_DEPOSIT));

            // The deposit-pay intent is handed to the success page together with the message, and
            // the other intent arguments stay null.
            Intent intent = DepositPayLauncher.buildIntent(context);
            SuccessShowMsgActivity.startWithIntents(context, successShowMsg, null, intent, null);
        } else {
            successShowMsg.setMessage(context.getString(R.string.deposit_refund_submit_detail2));
            successShowMsg.setMessageColor(context.getResources().getColor(R.color.color_L));
            SuccessShowMsgActivity.start(context, successShowMsg);
        }

        // Both events fire in either branch, after the success page has been started and just
        // before this screen closes.
        UbtLogger.onEvent(this.context, UserUbtLogEvents.REFUND_DEPOSIT_SUCCESS, new String[]{"type", canGetCard ? "ylqqxk" : "wlqqxk"});
        UbtLogger.onEvent(this.context, UserUbtLogEvents.USER_REFUND_DEPOSIT_SUCCESS);
        this.view.finish();
    }

    /**
     * Stores the details for the later submit and then configures the view by type. Type 1 sets
     * the amount, title, options, messages and rule. Type 2 resets for deposit and sets only
     * options and messages. refreshView runs last for every type, unknown ones included.
     */
    @Override
    public void setRefundInfo(String refundMoney, String returnAmount, int refundType, boolean canGetCard) {
        this.refundMoney = refundMoney;
        this.refundType = refundType;
        this.returnAmount = returnAmount;
        this.canGetCard = canGetCard;
        if (this.refundType == 1) {
            UbtLogger.onEvent(this.context, UserUbtLogEvents.REFUND_BALANCE);
            this.view.resetForBalance();
            this.view.setPriceText(getString(R.string.detail_payprice, new Object[]{refundMoney}));
            this.view.setTitle(getString(R.string.balance_refund_title));
            this.view.setTitleVisible(true);
            this.view.setOptionsVisible(true);
            this.view.setOptions(R.array.balance_refund);
            this.view.setMessages(R.array.balance_refund_message);
            this.view.setRuleText(getString(R.string.balance_refund_rule_detail));
        } else if (this.refundType == 2) {
            UbtLogger.onEvent(this.context, UserUbtLogEvents.REFUND_DEPOSIT, new String[]{"type", canGetCard ? "ylqqxk" : "wlqqxk"});
            this.view.resetForDeposit();
            this.view.setOptions(R.array.deposit_refund);
            this.view.setMessages(R.array.deposit_refund_message);
        }
        this.view.refreshView();
    }

    @Override
    public void submitReasons(HashMap<Integer, String> reasonMap) {
        // With an empty map, toReasonList also returns an empty list, so the submit goes ahead
        // with no reasons.
        this.reasons = new ArrayList<>(reasonMap.values());
        if (reasons.size() == 0) {
            reasons = toReasonList(reasonMap);
        }
        if (this.refundType == 1) {
            // For example, "0.00" parses to 0 and stops here with a dialog. A value that fails to
            // parse, or a null, throws; the exception is caught and printed, and the request is
            // still sent.
            try {
                // 余额为0时不发起退款
                if (Float.parseFloat(this.refundMoney) == 0) {
                    new EasyBikeDialog.Builder(context).setMessage(getString(R.string.balance_return_empty))
                            .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Loading and the disabled button hold off repeat taps until the success callback
            // below re-enables the button.
            this.view.showLoading();
            this.view.setButtonEnabled(false);
            new AccountRefundApiRequest()
                    .setReasonDesc(reasons)
                    .setRefundMoney(refundMoney)
                    .setReturnAmount(returnAmount)
                    .buildCmd(context, new ApiCallback(this) {
                        // Shows the balance success page with refundMoney in its message, logs the
                        // event and closes this screen.
                        @Override
                        public void onApiSuccess() {
                            view.hideLoading();
                            view.setButtonEnabled(true);
                            SuccessShowInfo msg = new SuccessShowInfo();
                            msg.setTitle(context.getString(R.string.balance_return_confirm));
                            msg.setIconResId(R.drawable.tuikuan_success);
                            msg.setSubTitle(context.getString(R.string.deposit_return_success));
                            msg.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
                            msg.setMessage(context.getString(R.string.deposit_return_success_detail, refundMoney));
                            SuccessShowMsgActivity.start(context, msg);
                            UbtLogger.onEvent(context, UserUbtLogEvents.REFUND_BALANCE_SUCCESS);
                            view.finish();

                        }
                    }).execute();
        } else if (this.refundType == 2) {
            // Deposit refunds ignore refundMoney and returnAmount and send only the reasons.
            submitRefund(reasons);
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        this.view.setButtonEnabled(enabled);
    }

    /**
     * 处理退款结果
     *
     * @param result true 标识退款成功，false标识退款失败
     */
    public void handleRefundResult(boolean result) {
        // Both branches start with the screen restored, so the button works again if the user
        // cancels the dialog.
        this.view.hideLoading();
        this.view.setButtonEnabled(true);
        if (result) {
            /**
             * 退款申请成功后，重新获取押金信息
             */
            AccountManager.getInstance().loadFundsInfo(context, new AccountManager.FundsCallback() {
                @Override
                public void onFundsLoaded(FundsInfo fundsInfo) {
                    showRefundSuccess(fundsInfo);
                }
            });
        } else {
            // The input button opens AccountNumberActivity with the same reasons and canGetCard
            // flag under requestCode, so its OK result closes this screen through
            // handleActivityResult. Cancel only dismisses the dialog and leaves the user here.
            new EasyBikeDialog.Builder(context)
                    .setTitle(getString(R.string.deposit_refund_message))
                    .setPositiveButton(getString(R.string.input), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, AccountNumberActivity.class);
                            intent.putStringArrayListExtra("reasonDesc", reasons);
                            intent.putExtra("canGetCard", canGetCard);
                            view.startActivityForResult(intent, requestCode);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }
}
