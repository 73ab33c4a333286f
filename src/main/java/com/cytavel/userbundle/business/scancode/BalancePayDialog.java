/*
 * Shows a dialog that offers payment from balance or from deposit, plus a close button. The caller
 * constructs it, may set a listener, and must call buildView before showing it, because only
 * buildView inflates the content and attaches the click handlers. Either payment choice notifies
 * the listener if one is set and then dismisses.
 */
package com.cytavel.userbundle.business.scancode;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;

public class BalancePayDialog extends Dialog {

    /**
     * Nothing in the class changes these two flags, so buildView always applies cancelable true
     * and canceledOnTouchOutside false.
     */
    private boolean cancelable = true;

    private boolean canceledOnTouchOutside;

    private OnPayListener listener;

    public BalancePayDialog(@NonNull Context context) {
        this(context, R.style.loadingdialog);
    }

    public BalancePayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public BalancePayDialog buildView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent, the layout's own root parameters are not applied. addContentView
        // below supplies full width and content height instead.
        final View layout = inflater.inflate(R.layout.user_view_balance_pay, null);

        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setCancelable(cancelable);

        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // listener is read at click time, so setListener works whether it is called before or
        // after buildView.
        layout.findViewById(R.id.view_balance_pay_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onBalancePay();
                }
                // The dialog dismisses even when no listener is set, so a choice is never left on
                // screen.
                dismiss();
            }
        });

        layout.findViewById(R.id.view_deposit_pay_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onDepositPay();
                }
                dismiss();
            }
        });

        // Closing only dismisses. Neither payment callback runs.
        layout.findViewById(R.id.view_deposit_close_img).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        return this;
    }

    public void setListener(OnPayListener listener) {
        this.listener = listener;
    }

    public interface OnPayListener {

        void onBalancePay();//余额支付

        void onDepositPay();//押金支付
    }
}
