/*
 * Handles the manual verification form. submitAutonym checks the name and ID number locally and
 * sends them with AutonymRequest. On success, verifyRealName follows the same route as the Alipay
 * flow: an optional licence-status check for car launches, then a dialog or showSuccess. The
 * submitted name travels through the realName field into the certStatus change broadcast. onFailed
 * hides loading and shows an alert, and setArguments must run before submission, because it sets
 * the openType and certStatus that showSuccess reads.
 */
package com.cytavel.userbundle.business.autonym.system.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.person.AutonymPersonActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.autonym.system.model.entity.AutonymRequest;
import com.cytavel.userbundle.business.deposit.model.api.VerifyStatusRequest;
import com.cytavel.userbundle.business.deposit.model.entity.VerifyStatusInfo;
import com.cytavel.userbundle.business.license.drivinglicense.DrivingLicenseUploadActivity;
import com.cytavel.userbundle.business.license.idcard.IDCardUploadActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import com.cytavel.bundlelibrary.business.command.RequestCallback;

public class PersonAutonymPresenterImpl extends AbstractPresenter implements PersonAutonymPresenter {

    private PersonAutonymView view;

    private boolean certStatus;
    private String rideCardDays;
    private String helloBMsg;
    private String subtitle;

    private int openType;
    /**
     * Keeps the submitted name so the change broadcast can carry it; set in verifyRealName before
     * any status request.
     */
    private String realName;


    public PersonAutonymPresenterImpl(Context context, PersonAutonymView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Called only after the server accepts the submitted name and number, so it first hides the
     * submit loading.
     */
    private void verifyRealName(String name) {
        view.hideLoading();
        this.realName=name;
        // context must be the launched Activity; only its isFromCar extra triggers the status
        // request, and otherwise success follows at once.
        Intent intent = ((Activity) context).getIntent();
        if (intent.getBooleanExtra("isFromCar", false)) {
            view.showLoading();
            new VerifyStatusRequest()
                    .buildCmd(context, new RequestCallback<VerifyStatusInfo>(this) {
                        @Override
                        public void onApiSuccess(VerifyStatusInfo data) {
                            view.hideLoading();
                            // Same outcomes as the Alipay flow: null data finishes; a verified ID
                            // card gives the ID card dialog; a verified licence alone gives the
                            // licence dialog; with neither verified, showSuccess runs with the
                            // stored name.
                            if (data == null) {
                                view.finish();
                            } else if (data.isDriveLicenceVerifed() || data.isIdCardVerifed()) {
                                showCertDialog(data.isIdCardVerifed());
                            } else {
                                 showSuccess(realName);
                            }
                        }
                    })
                    .execute();

        } else
            showSuccess(realName);
    }

    /**
     * Every dialog exit (positive, negative or cancel) finishes the view; the positive button
     * first starts the matching upload screen.
     */
    private void showCertDialog(boolean isCertId) {
        EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context);
        if (isCertId) {
            builder.setTitle(getString(R.string.id_card_dialog_autonym_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //身份证认证界面
                            IDCardUploadActivity.start(context);
                            view.finish();
                        }
                    }).setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    view.finish();
                }
            });
        } else {
            builder.setTitle(getString(R.string.driving_license_autonym_dialog_title))
                    .setPositiveButton(getString(R.string.id_card_dialog_autonym_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //驾驶证认证界面;
                            DrivingLicenseUploadActivity.start(context);
                            view.finish();
                        }
                    }).setNegativeButton(getString(R.string.msg_later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    view.finish();
                }
            });
        }
        EasyBikeDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                view.finish();
            }
        });
        dialog.show();
    }

    private void showSuccess(String realName) {
        // Subtitle launches report success by broadcast with autonymResult 1 and get no success
        // screen; finishAll still follows.
        if (openType == AutonymFastActivity.TYPE_SUBTITLE) {
            Intent intent = new Intent("com.cytavel.userbundle.autonym.result");
            intent.putExtra("autonymResult", 1);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            SuccessInfo successInfo = new SuccessInfo();
            successInfo.setTitle(getString(R.string.register_success_detail));
            // Non-empty rideCardDays wins; helloBMsg is used only when the days value is empty,
            // and it also swaps the title to the free-deposit one.
            if (!TextUtils.isEmpty(rideCardDays)) {
                ReceiveRideCardInfo receiveRideCardInfo = new ReceiveRideCardInfo();
                receiveRideCardInfo.setRideCardTitle(context.getString(R.string.vip_give_ride_title2, rideCardDays));
                receiveRideCardInfo.setRideCardMsg(context.getString(R.string.deposit_free_card_rule));
                receiveRideCardInfo.setType(0);
                successInfo.setRideCardInfo(receiveRideCardInfo);
            } else if (!TextUtils.isEmpty(helloBMsg)) {
                successInfo.setTitle(getString(R.string.register_free_deposit_card_success_detail));
                ReceiveHelloBiInfo receiveHelloBiInfo = new ReceiveHelloBiInfo();
                receiveHelloBiInfo.setHelloBTitle(helloBMsg);
                receiveHelloBiInfo.setHelloBMsg(context.getString(R.string.str_hlb_des));
                receiveHelloBiInfo.setClickUbtLogEvent(GsonUtils.toJson(UserClickBtnUbtLogValues.FREEE_DEPOSIT_BUY_CRAD_SUCCESS_HELLO_LIFE_HOUSE));
                successInfo.setHelloBiInfo(receiveHelloBiInfo);
            }
            successInfo.setMessageColor(context.getResources().getColor(R.color.color_ff5a1f));
            successInfo.setMessage(context.getResources().getString(R.string.autonym_less_than_16));

            SuccessActivity.start(context, successInfo);

        }


        // Unlike the Alipay flow, this change broadcast carries the verified name under realName.
        if (certStatus) {
            Intent intent = new Intent("com.cytavel.autonym.change");
            intent.putExtra("realName",realName);
            //发送本地广播
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        AutonymActivityStack.getInstance().finishAll();

    }




    @Override
    public void openPersonAutonym() {
        // Forwards only subtitle and openType; certStatus and the card values are not passed on.
        AutonymPersonActivity.start(context,subtitle,openType);
    }

    @Override
    public void setArguments(int openType, boolean certStatus, String receiveCardDays, String hellobMsg, String subtitle) {
        this.certStatus = certStatus;
        this.rideCardDays = receiveCardDays;
        this.helloBMsg = hellobMsg;
        this.subtitle = subtitle;
        this.openType = openType;
        // Every setArguments call asks the view for its cert dialog with the inverse flag:
        // certStatus false passes true, and certStatus true passes false.
        view.showCertDialog(!certStatus);
    }

    @Override
    public void submitAutonym(final String name, String idCardNo) {

        // Checks run in order and stop at the first failure: empty name, empty ID number, then the
        // PhoneUtils format check. For example, a name with an empty ID shows only
        // autonym_carno_empty and sends nothing.
        if (TextUtils.isEmpty(name)) {
            view.showError(getString(R.string.autonym_name_empty));
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            view.showError(getString(R.string.autonym_carno_empty));
            return;
        }
        if (!PhoneUtils.isValidCarNo(idCardNo)) {
            view.showError(getString(R.string.autonym_carno_error));
            return;
        }
        view.showLoading();
        // name is final so the callback can pass it on; the ID number is not kept after the
        // request.
        new AutonymRequest()
                .setName(name)
                .setCardId(idCardNo)
                .buildCmd(context, new ApiCallback(this) {
                    @Override
                    public void onApiSuccess() {
                        verifyRealName(name);
                    }
                })
                .execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }
    @Override
    public void onFailed(int overType, String errorMsg) {
        view.hideLoading();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getString(R.string.autonym_error);
        }
        view.showAlert(1, null, errorMsg, getString(R.string.know), null, null, null);
    }

}
