/*
 * Runs the redeem-a-code flow: showExchangeDialog opens a code-entry dialog, a non-empty code is
 * sent as an ExchangeCardRequest, and the reply either shows the server's text as a message or
 * replaces the entry dialog with a success dialog. The entry dialog is built once and reused,
 * while a new success dialog is built for each success. Buttons on the success dialog report back
 * through the optional ExchangeCallback, and onDestroy nulls the view and dismisses both dialogs,
 * which is why the result handler checks isDestroy first.
 */
package com.cytavel.userbundle.business.exchange.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.exchange.InputCodeSubmitView;
import com.cytavel.userbundle.business.exchange.model.api.ExchangeCardRequest;
import com.cytavel.userbundle.business.exchange.model.entity.ExchangeCardResult;

public class ExchangePresenter extends AbstractPresenter implements ExchangeContract {

    private ExchangeView view;
    private ExchangeCallback callback;
    /**
     * Built on the first showExchangeDialog call and reused afterwards, so the entry view and its
     * dismiss listener are created only once.
     */
    private EasyBikeDialog dialog;
    /**
     * Replaced on every successful exchange; only the latest one is dismissed in onDestroy.
     */
    private EasyBikeDialog successDialog;

    public ExchangePresenter(Context context, ExchangeView view, ExchangeCallback callback) {
        super(context, view);
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void showExchangeDialog() {
        if (dialog == null) {
            final InputCodeSubmitView inputView = new InputCodeSubmitView.Builder(context)
                    .setInputHint(getString(R.string.hint_coupon_input))
                    .setSubmitText(getString(R.string.exchange_now))
                    .setOnSubmitListener(new InputCodeSubmitView.OnSubmitListener() {
                        @Override
                        public void onSubmit(String code) {
                            // An empty code is never sent; the view shows a prompt instead.
                            if (code.length() == 0) {
                                view.showMessage(context.getResources().getString(R.string.info_please_input_code));
                            } else {
                                submitCode(code);
                            }
                        }
                    }).build();

            dialog = new EasyBikeDialog.Builder(context)
                    .setCancelable(true)
                    .setTitle(R.string.exchange_ride_card_or_coupon)
                    .setContentView(inputView)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing on dismiss means a reopened dialog, for example after choosing to
                    // exchange again, starts with an empty field.
                    inputView.clearInput();
                }
            });
        }
        dialog.show();
    }

    private void submitCode(String code) {
        ExchangeCardRequest request = new ExchangeCardRequest();
        request.setCode(code)
                .buildCmd(context, new RequestCallback<ExchangeCardResult>(this) {
                    @Override
                    public void onApiSuccess(ExchangeCardResult exchangeCardResult) {
                        showExchangeResult(exchangeCardResult);
                    }
                }).execute();
    }

    private void showExchangeResult(ExchangeCardResult result) {
        // The reply can arrive after onDestroy has nulled view and dismissed the dialogs, so
        // nothing is touched once the presenter is destroyed.
        if (!isDestroy()) {
            if (!result.exchangeSuccess()) {
                view.showMessage(result.getExchangeResultText());
            } else {
                // The entry dialog is closed before the success dialog is shown.
                dialog.dismiss();
                ImageView iv = new ImageView(context);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Type 1 gets the card image; any other type, such as 0 or 2, gets the coupon
                // image.
                if (result.getExchangeType() == 1) {
                    iv.setImageResource(R.drawable.success_card);
                } else {
                    iv.setImageResource(R.drawable.success_quan);
                }
                // The success message is the fixed success string followed directly by the
                // server's result text.
                successDialog = new EasyBikeDialog.Builder(context)
                        .setCancelable(true)
                        .setMessage(getString(R.string.msg_exchange_success) + result.getExchangeResultText())
                        .setMessageGravity(0)
                        .setContentView(iv)
                        .setNegativeButton(R.string.btn_exchange_again,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reopens the cached entry dialog, whose input was cleared
                                        // when it was dismissed on success.
                                        showExchangeDialog();
                                        if (callback != null) {
                                            callback.onExchangeAgain();
                                        }
                                    }
                                })
                        .setNegativeTextColor(context.getResources().getColor(R.color.color_W)).setNegativeBackground(R.drawable.shape_bg_dialog_negative_btn_raidus_5)
                        .setPositiveButton(R.string.btn_ride_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click's dialog parameter shadows the field, so the outer
                                // reference is needed to reach the entry dialog.
                                ExchangePresenter.this.dialog.dismiss();
                                if(callback != null) {
                                    callback.onRideNow();
                                }
                            }
                        })
                        .setOnCloseClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Here the parameter is the success dialog; closing it reports
                                // onExchangeAgain without reopening the entry dialog.
                                dialog.dismiss();
                                if (callback != null) {
                                    callback.onExchangeAgain();
                                }
                            }
                        }).setPositiveBackground(R.drawable.shape_bg_b1_radius_5).setPositiveTextColor(context.getResources().getColor(R.color.color_W))
                        .setContentView(iv).create();
                successDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling view pairs with the isDestroy check in showExchangeResult. The cached input
        // dialog and the success dialog are dismissed here.
        this.view = null;
        if (null != this.dialog && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        if (null != this.successDialog && this.successDialog.isShowing()) {
            this.successDialog.dismiss();
        }
    }
}
