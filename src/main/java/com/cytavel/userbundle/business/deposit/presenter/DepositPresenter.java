/*
 * Runs the deposit top-up flow. init reads intent extras and either uses a passed FundsInfo or
 * fetches one through showRule; goDeposit then enables the pay button. goToPay disables the
 * button, and placeOrder builds a DepositPreOrder from the funds info and hands it to the base
 * presenter's pay. onPayResultCode handles the result: success stores a pending flag in shared
 * preferences. It then either reloads funds info into onFundsInfoLoaded (first entry) or goes to
 * verifyAndProceed, which ends in the success screen or an identity-verification dialog.
 * depositPayView is shared by every callback and is nulled in onDestroy.
 */
package com.cytavel.userbundle.business.deposit.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.command.FundsInfoCommand;
import com.cytavel.userbundle.account.model.api.FundsInfoRequest;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.model.api.DepositPreOrderRequest;
import com.cytavel.userbundle.business.deposit.model.api.VerifyStatusRequest;
import com.cytavel.userbundle.business.deposit.model.entity.DepositPreOrder;
import com.cytavel.userbundle.business.deposit.model.entity.VerifyStatusInfo;
import com.cytavel.userbundle.business.license.drivinglicense.DrivingLicenseUploadActivity;
import com.cytavel.userbundle.business.license.idcard.IDCardUploadActivity;
import com.cytavel.userbundle.pay.model.entity.PreOrder;
import com.cytavel.userbundle.pay.presenter.AbstractPayPresenter;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;
import com.cytavel.userbundle.util.BonusRewardConfig;

public class DepositPresenter extends AbstractPayPresenter implements DepositContract {

    /**
     * Pay type chosen in goToPay and read later by placeOrder.
     */
    protected int selectedPayType;
    protected FundsInfo fundsInfo;
    /**
     * Only 0 and 24 select a branch in onFundsInfoLoaded and showDepositSuccess; the default -1
     * matches neither.
     */
    protected int depositType = -1;
    /**
     * From the "isFrom" extra, default 1; the value 3 makes verifyAndProceed query verification
     * status and onFundsInfoLoaded start the car verification screen.
     */
    protected int source;
    private DepositContract.DepositPayView depositPayView;
    /**
     * From the "isFirst" extra; decides whether a successful payment reloads funds info before
     * continuing.
     */
    private boolean firstEntry;

    public DepositPresenter(Context context, final DepositPayView depositPayView) {
        super(context, "deposit", depositPayView);
        this.depositPayView = depositPayView;
    }

    @Override
    public void init() {
        // Context must be an Activity, or each of these casts throws ClassCastException.
        firstEntry = ((Activity) context).getIntent().getBooleanExtra("isFirst", false);
        source = ((Activity) context).getIntent().getIntExtra("isFrom", 1);
        fundsInfo = (FundsInfo) ((Activity) context).getIntent().getSerializableExtra("fundsInfo");
        // Without a passed FundsInfo the screen waits on a server request before the pay button is
        // enabled.
        if (fundsInfo == null) {
            showRule();
        } else {
            goDeposit();
        }
    }

    @Override
    protected void onPayResultCode(int status) {
        // release nulls depositPayView, so a result arriving after destruction must stop here.
        if (isDestroy()) {
            return;
        }
        // Status 0 is success; any other value only shows the failure dialog.
        if (status == 0) {
            UbtLogger.onEvent(context, UserUbtLogEvents.CHOOSE_OPTION_SESAMEFAILURE, new String[]{"option", "2"});
            // checkPendingDeposit reads this flag; once it is true, placeOrder stops and shows the
            // in-progress dialog instead of paying.
            SPHandle.getInstance(context, "sp_last_deposit_success").putBoolean("last_deposit_status", true);
            UbtLogger.onEvent(context, UserUbtLogEvents.DEPOSIT_SUCCESS);
            UbtLogger.onEvent(context, UserUbtLogEvents.USER_DEPOSIT_SUCCESS);
            // First-entry users get fresh funds info so that certStatus decides the next screen;
            // the others go straight to verification.
            if (firstEntry) {
                reloadFundsInfo();
            } else {
                verifyAndProceed();
            }
        } else {
            new EasyBikeDialog.Builder(context)
                    .setTitle(getString(R.string.deposit_pay_fail))
                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
        // Re-enables the button that goToPay disabled, after both success and failure.
        depositPayView.setPayEnabled(true);
    }

    public void onFundsInfoLoaded(FundsInfo fundsInfo) {
        this.fundsInfo = fundsInfo;
        depositPayView.hideLoading();

        // checkPendingDeposit runs only when accountStatus is -1. After a success here the flag
        // was just set, so -1 shows the in-progress dialog and stops. Any other status continues.
        if (fundsInfo.getAccountStatus() != -1 || !checkPendingDeposit(true)) {
            // certStatus 1 continues to verification; otherwise the verification screen matching
            // source or depositType opens and this screen finishes.
            if (fundsInfo.getCertStatus() == 1) {
                verifyAndProceed();
            } else {
                if (source == 3) {
                    AutonymFastActivity.startFromCar(context);
                } else if (depositType == 0) {
                    AutonymFastActivity.startWithReceiveCard(context, fundsInfo.getReceiveCardDays(), null);
                } else if (depositType == 24) {
                    // Bonus is the deposit times the configured price, truncated to int; a need
                    // deposit of 99 with a price of 0.5 gives 49.5, which becomes 49.
                    int multipleAmout = (int) (Double.valueOf(getDepositAmount()) * BonusRewardConfig.getInstance(context).getFreeMonthlyPaymentPrice());
                    AutonymFastActivity.startWithReceiveCard(context, null, context.getString(R.string.str_free_deposit_ride_card_success, Integer.valueOf(multipleAmout)));
                }
                UbtLogger.onEvent(context, UserUbtLogEvents.DEPOSIT_SUCCESS);
                depositPayView.finish();
            }
        }
    }

    @Override
    protected void submitPreOrder(PreOrder preOrder) {
        // Only DepositPreOrder instances are sent; any other PreOrder is ignored.
        if (preOrder instanceof DepositPreOrder) {
            new DepositPreOrderRequest(preOrder.getAction())
                    .setType(preOrder.getType())
                    .setAmount(((DepositPreOrder) preOrder).getAmount())
                    .setAdCode(preOrder.getAdCode())
                    .setCityCode(preOrder.getCityCode())
                    .buildCmd(context, this)
                    .execute();
        }
    }

    @Override
    protected void onPayFailure(int i, String s) {
        super.onPayFailure(i, s);
        // The button is re-enabled here as well, so a failed pay can be retried.
        depositPayView.setPayEnabled(true);
    }

    /**
     * Returns the stored flag; when it is true a dialog is shown whose button finishes the screen.
     * isAutonym only picks the message text.
     */
    private boolean checkPendingDeposit(boolean isAutonym) {
        boolean result = SPHandle.getInstance(context, "sp_last_deposit_success").getBoolean("last_deposit_status", false);
        if (result) {
            String message;
            String titleDepositPaying = getString(R.string.deposit_pay_going);
            if (isAutonym) {
                message = getString(R.string.deposit_pay_going_autonym);
            } else {
                message = titleDepositPaying;
            }
            new EasyBikeDialog.Builder(context)
                    .setTitle(message)
                    .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            depositPayView.finish();
                        }
                    })
                    .create()
                    .show();
        }
        return result;
    }

    /** * 未认证用户需要去认证 * * @param isIdCard the is id card */
    private void showAutonymDialog(boolean isIdCard) {
        // All exits, whether the positive button, the negative button or a cancel, finish the
        // screen; only the positive button first opens the matching upload screen.
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context);
        if (isIdCard) {
            builder.setTitle(getString(R.string.id_card_dialog_autonym_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            IDCardUploadActivity.start(context);
                            depositPayView.finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            depositPayView.finish();
                        }
                    });
        } else {
            builder.setTitle(getString(R.string.driving_license_autonym_dialog_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            DrivingLicenseUploadActivity.start(context);
                            depositPayView.finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            depositPayView.finish();
                        }
                    });
        }

        EasyBikeDialog dialog = builder.create();
        // Cancelling by back or an outside touch runs neither button listener, so the screen is
        // finished here as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                depositPayView.finish();
            }
        });
        dialog.show();
    }

    private void showDepositSuccess() {
        SuccessInfo successInfo = new SuccessInfo();
        if (depositType == 0) {
            successInfo.setTitle(context.getString(R.string.str_deposit_success));
            successInfo.setType(0);
            final String receiveCardDays = fundsInfo.getReceiveCardDays();
            // The empty check keeps null and "" away from Integer.valueOf; "7" adds a ride-card
            // entry, "0" adds none, and a non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(receiveCardDays) && Integer.valueOf(receiveCardDays) > 0) {
                ReceiveRideCardInfo rideCardInfo = new ReceiveRideCardInfo();
                rideCardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_title2, receiveCardDays));
                rideCardInfo.setRideCardMsg(context.getString(R.string.deposit_free_card_rule));
                rideCardInfo.setType(0);
                successInfo.setRideCardInfo(rideCardInfo);
            }
        } else if (depositType == 24) {
            successInfo.setTitle(context.getString(R.string.str_deposit_free_buy_card_success));
            int multipleAmout = (int) (Double.valueOf(getDepositAmount()) * BonusRewardConfig.getInstance(context).getFreeMonthlyPaymentPrice());
            // Only a positive bonus adds the reward entry; with a need deposit of 0 the screen has
            // just the title.
            if (multipleAmout > 0) {
                ReceiveHelloBiInfo helloBiInfo = new ReceiveHelloBiInfo();
                helloBiInfo.setHelloBTitle(context.getString(R.string.str_free_deposit_ride_card_success, Integer.valueOf(multipleAmout)));
                helloBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                helloBiInfo.setClickUbtLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.FREEE_DEPOSIT_BUY_CRAD_SUCCESS_HELLO_LIFE_HOUSE));
                successInfo.setHelloBiInfo(helloBiInfo);
            }
        }

        // Started for every depositType; with neither 0 nor 24 the SuccessInfo carries no title or
        // entries.
        SuccessActivity.start(context, successInfo);
    }

    /** * 用户生成订单后完成支付 * * @param payType 支付类型 */
    public void goToPay(int payType) {
        this.selectedPayType = payType;
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_DEPOSIT_GO_PAY);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DEPOSIT_TOPUP);
        // Blocks repeat taps until onPayResultCode or onPayFailure re-enables the button.
        depositPayView.setPayEnabled(false);
        placeOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that run after this must check isDestroy before touching depositPayView.
        fundsInfo = null;
        // Callbacks that run after this must check isDestroy before touching depositPayView.
        depositPayView = null;
    }

    /** * 获取押金信息 */
    public void showRule() {
        // Loading state and the disabled button stay in place until the funds request answers and
        // goDeposit reverses both.
        depositPayView.showLoading();
        depositPayView.setPayEnabled(false);
        new FundsInfoRequest().setAdCode(CityLocation.getInstance().getAdCode())
                .setCityCode(CityLocation.getInstance().getCityCode())
                .buildCmd(context, new FundsInfoCommand(this) {
                    @Override
                    public void onFundsInfo(FundsInfo fundsInfo) {
                        DepositPresenter.this.fundsInfo = fundsInfo;
                        goDeposit();
                    }
                })
                .execute();
    }

    /** * 押金充值初始化 */
    public void goDeposit() {
        depositPayView.hideLoading();
        depositPayView.setPayEnabled(true);
    }

    /**
     * 支付前调用接口获取订单号
     */
    protected void placeOrder() {
        // A pending deposit stops ordering; the dialog's button closes the screen.
        if (checkPendingDeposit(false)) {
            return;
        }
        // No order can be priced until funds info has arrived.
        if (fundsInfo == null) {
            return;
        }
        String amount = getDepositAmount();
        DepositPreOrder order = new DepositPreOrder();
        order.setAmount(amount);
        order.setType(getOrderType());
        order.setCityCode(CityLocation.getInstance().getCityCode());
        order.setAdCode(CityLocation.getInstance().getAdCode());
        // The order is stored on the base presenter before pay is called with the same amount.
        setPreOrder(order);
        pay(amount, selectedPayType);
    }

    public String getDepositAmount() {
        if (fundsInfo == null) {
            return null;
        }
        return String.valueOf(fundsInfo.getNeedDeposit());
    }

    /**
     * Public and non-final, so a subclass can return a different order type for placeOrder.
     */
    public int getOrderType() {
        return 0;
    }

    /** * 支付成功后做认证 */
    public void verifyAndProceed() {
        // For source 3, success needs both the driving licence and the ID card verified. Otherwise
        // the dialog asks for the ID card first, and for the driving licence only when the ID card
        // is already verified.
        if (source == 3) {
            depositPayView.showLoading();
            new VerifyStatusRequest().buildCmd(context, new RequestCallback<VerifyStatusInfo>(this) {
                @Override
                public void onApiSuccess(VerifyStatusInfo verifyStatusInfo) {
                    depositPayView.hideLoading();
                    // A null response ends the screen without the success page.
                    if (verifyStatusInfo == null) {
                        depositPayView.finish();
                    } else if (verifyStatusInfo.isDriveLicenceVerifed() && verifyStatusInfo.isIdCardVerifed()) {
                        showDepositSuccess();
                        depositPayView.finish();
                    } else {
                        //引导用户去认证
                        showAutonymDialog(!verifyStatusInfo.isIdCardVerifed());
                    }
                }
            }).execute();
        } else {
            showDepositSuccess();
            depositPayView.finish();
        }
    }

    public void reloadFundsInfo() {
        // The message variant of showLoading is used while funds info is fetched again after
        // payment.
        depositPayView.showLoading(getString(R.string.deposit_pay_gopay));
        new FundsInfoRequest().setCityCode(CityLocation.getInstance().getCityCode())
                .setAdCode(CityLocation.getInstance().getAdCode())
                .buildCmd(context, new FundsInfoCommand(this) {
                    @Override
                    public void onFundsInfo(FundsInfo fundsInfo) {
                        depositPayView.hideLoading();
                        // hideLoading is called once here and again inside onFundsInfoLoaded,
                        // before any branching.
                        onFundsInfoLoaded(fundsInfo);
                    }
                })
                .execute();
    }
}
