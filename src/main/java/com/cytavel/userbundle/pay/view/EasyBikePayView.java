/*
 * Payment dialog body that embeds an EasyBikePayTypeView, forwards the price, balance, Alipay text
 * and allowed-type settings to it, and adds a submit button. The selection is reported only when
 * submit is tapped, by reading the inner view's payType and passing it to the listener. Whether
 * WeChat starts folded behind "more" comes from a stored preference that init reads once.
 */
package com.cytavel.userbundle.pay.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.userbundle.R;

import java.util.List;

/**
 * 选择支付方式的view
 *
 */
public class EasyBikePayView extends LinearLayout {

    private OnPayChangeListener onPayChangeListener;

    private EasyBikePayTypeView payTypeView;

    public EasyBikePayView(Context context) {
        this(context, null);
    }

    public EasyBikePayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyBikePayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_pay_dialog, this);
        payTypeView = findViewById(R.id.pay_type_view);
        findViewById(R.id.pay_submit_tv).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onPaySubmit();
            }
        });
        // Reads pay_fold_show from the sp_pay_fold_show preferences; with nothing stored it is
        // false, so the WeChat row shows and "more" is hidden.
        boolean isFold = SPHandle.getInstance(getContext(), "sp_pay_fold_show").getBoolean("pay_fold_show", false);
        payTypeView.setPayMoreShow(isFold);
    }

    /**
     * Without a listener the submit tap does nothing; the code sent is whatever payType holds at
     * that moment, e.g. 2 if no row was tapped.
     */
    private void onPaySubmit() {
        if (onPayChangeListener != null) {
            onPayChangeListener.onChange(payTypeView.getPayType());
        }
    }

    public void addBalancePayView(boolean enabled, String text) {
        payTypeView.addBalancePayView(enabled, text);
    }

    public void setAliPayActiveText(String text) {
        payTypeView.setAliPayActiveText(text);
    }

    /**
     * Unlike the inner view's setter, registering here does not call the listener.
     */
    public void setOnPayChangeListener(OnPayChangeListener onPayChangeListener) {
        this.onPayChangeListener = onPayChangeListener;
    }

    public void setPayPrice(String payPrice) {
        payTypeView.setPayPrice(payPrice);
    }


    public void setPayType(List<Integer> payTypeList) {
        if (payTypeList == null || payTypeList.isEmpty()) {
            return;
        }
        payTypeView.setPayType(payTypeList);
    }

    public interface OnPayChangeListener {
        void onChange(int payType);
    }
}
