/*
 * Compound LinearLayout that inflates the pay-type layout, with rows for WeChat, Alipay and
 * balance payment plus a "more" row that can fold the WeChat row away. Tapping a payment row
 * stores its PAYTYPE_* code in payType, repaints the three radio icons through initConfigShow and
 * reports the code to the registered listener. Callers shape the rows after construction:
 * setPayType hides rows whose codes are missing from the allowed list, setPayMoreShow swaps the
 * WeChat row with the "more" row, and addBalancePayView shows the balance row enabled or greyed.
 * These calls change only visibility and text; payType is assigned only in the three row tap
 * handlers.
 */
package com.cytavel.userbundle.pay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.List;

/**
 * 选择支付方式的view
 *
 */
public class EasyBikePayTypeView extends LinearLayout {

    /**
     * 微信支付
     */
    public static final int PAYTYPE_WX = 1;

    /**
     * 支付宝支付
     */
    public static final int PAYTYPE_ALI = 2;

    /**
     * 余额支付
     */
    public static final int PAYTYPE_BALANCE = 3;

    /**
     * Starts as Alipay, so getPayType returns 2 until a row is tapped; initConfigShow is not run
     * at construction, so the icons shown before the first tap are the ones the layout defines.
     */
    private int payType = PAYTYPE_ALI;

    private OnPayTypeChangeListener onPayTypeChangeListener;

    /**
     * The new listener is called at once with the current code, e.g. 2 if nothing has been tapped
     * yet, so it learns the selection as it stands.
     */
    public void setOnPayTypeChangeListener(OnPayTypeChangeListener onPayTypeChangeListener) {
        this.onPayTypeChangeListener = onPayTypeChangeListener;
        if (onPayTypeChangeListener != null) {
            onPayTypeChangeListener.onChange(payType);
        }
    }

    public int getPayType() {
        return payType;
    }

    public EasyBikePayTypeView(Context context) {
        this(context, null);
    }

    public EasyBikePayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyBikePayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context, attrs);
    }

    private void initContext(final Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.user_view_easybike_paytype, this);
        // Registering even a null listener makes this layout clickable, so taps on its blank areas
        // are consumed here instead of reaching views behind it.
        setOnClickListener(null);

        // Each payment row follows the same order: store the code, repaint the radio icons, then
        // notify, so the listener runs after the icons already match.
        findViewById(R.id.paytype_wx_rlt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                payType = PAYTYPE_WX;
                initConfigShow();
                if (onPayTypeChangeListener != null) {
                    onPayTypeChangeListener.onChange(payType);
                }
            }
        });

        findViewById(R.id.paytype_ali_rlt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                payType = PAYTYPE_ALI;
                initConfigShow();
                if (onPayTypeChangeListener != null) {
                    onPayTypeChangeListener.onChange(payType);
                }
            }
        });

        findViewById(R.id.paytype_balance_rlt).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                payType = PAYTYPE_BALANCE;
                initConfigShow();
                if (onPayTypeChangeListener != null) {
                    onPayTypeChangeListener.onChange(payType);
                }
            }
        });

        // Unfolds the WeChat row, hides the "more" row itself and logs the click; the selected
        // payType is not changed.
        findViewById(R.id.paytype_more).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                findViewById(R.id.paytype_wx_rlt).setVisibility(View.VISIBLE);
                findViewById(R.id.paytype_more).setVisibility(View.GONE);
                UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_PAYMENT_MORE);
            }
        });

        // attrs is null when the view is built in code through the one-argument constructor, which
        // leaves the separator line as the layout defines it.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyBikePayTypeView);
            if (a != null) {
                // bottom_line defaults to true, so the line under the WeChat row shows unless the
                // XML sets it false; recycle hands the TypedArray back for reuse.
                boolean showBottomLine = a.getBoolean(R.styleable.EasyBikePayTypeView_bottom_line, true);
                findViewById(R.id.pay_wx_line).setVisibility(showBottomLine ? VISIBLE : GONE);
                a.recycle();
            }
        }
    }

    /**
     * Marks exactly one of the three radio icons as selected to match payType; a value other than
     * the three PAYTYPE_* codes leaves every icon as it was.
     */
    private void initConfigShow() {
        ImageView wxImg = findViewById(R.id.pay_wx_img);
        ImageView aliImg = findViewById(R.id.pay_ali_img);
        ImageView balanceImg = findViewById(R.id.pay_balance_img);
        if (payType == PAYTYPE_WX) {
            wxImg.setImageResource(R.drawable.icon_radio_select);
            aliImg.setImageResource(R.drawable.icon_radio_default);
            balanceImg.setImageResource(R.drawable.icon_radio_default);
        } else if (payType == PAYTYPE_ALI) {
            wxImg.setImageResource(R.drawable.icon_radio_default);
            aliImg.setImageResource(R.drawable.icon_radio_select);
            balanceImg.setImageResource(R.drawable.icon_radio_default);
        } else if (payType == PAYTYPE_BALANCE) {
            wxImg.setImageResource(R.drawable.icon_radio_default);
            aliImg.setImageResource(R.drawable.icon_radio_default);
            balanceImg.setImageResource(R.drawable.icon_radio_select);
        }
    }

    /**
     * enabled picks color_M and the normal balance icon, otherwise color_L and the grey icon; the
     * text is set in both cases.
     */
    private void setBalancePayViewText(boolean enabled, String text) {
        TextView balanceTv = findViewById(R.id.tv_balance);
        ImageView balanceImg = findViewById(R.id.icon_balance_img);
        balanceTv.setText(text);
        if (enabled) {
            balanceTv.setTextColor(getResources().getColor(R.color.color_M));
            balanceImg.setImageResource(R.drawable.icon_balance);
        } else {
            balanceTv.setTextColor(getContext().getResources().getColor(R.color.color_L));
            balanceImg.setImageResource(R.drawable.icon_balance_grey);
        }
    }

    /**
     * The row is made visible either way; with enabled false, setClickable(false) stops touch taps
     * from reaching its listener, so balance cannot be selected while the row still shows its
     * text.
     */
    public void addBalancePayView(boolean enabled, String text) {
        findViewById(R.id.paytype_balance_rlt).setVisibility(VISIBLE);
        findViewById(R.id.paytype_balance_rlt).setClickable(enabled);
        setBalancePayViewText(enabled, text);
    }

    /**
     * show true folds the WeChat row behind the "more" row; false shows WeChat and hides "more".
     */
    public void setPayMoreShow(boolean show) {
        findViewById(R.id.paytype_more).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.paytype_wx_rlt).setVisibility(show ? GONE : VISIBLE);
    }

    public void setPayPrice(String payPrice) {
        findViewById(R.id.pay_price_layout).setVisibility(VISIBLE);
        TextView priceTv = findViewById(R.id.pay_price_tv);
        priceTv.setText(getContext().getResources().getString(R.string.common_money, payPrice));
    }

    /**
     * A null or empty list changes nothing. Apart from WeChat, rows are only hidden here: for [2,
     * 3] WeChat and "more" are hidden; for [1] WeChat is shown while "more", Alipay and balance
     * are hidden; for [1, 2] the WeChat and "more" rows keep their current state.
     */
    public void setPayType(List<Integer> payTypeList) {
        if (payTypeList == null || payTypeList.isEmpty()) {
            return;
        }
        if (!payTypeList.contains(PAYTYPE_WX)) {
            findViewById(R.id.paytype_more).setVisibility(View.GONE);
            findViewById(R.id.paytype_wx_rlt).setVisibility(View.GONE);
        } else if (payTypeList.size() == 1) {
            findViewById(R.id.paytype_more).setVisibility(View.GONE);
            findViewById(R.id.paytype_wx_rlt).setVisibility(View.VISIBLE);
        }
        if (!payTypeList.contains(PAYTYPE_ALI)) {
            findViewById(R.id.paytype_ali_rlt).setVisibility(View.GONE);
        }
        if (!payTypeList.contains(PAYTYPE_BALANCE)) {
            findViewById(R.id.paytype_balance_rlt).setVisibility(View.GONE);
        }
    }

    /**
     * Empty or null text hides the activity label and shows the recommend label instead; any other
     * text replaces the recommend label.
     */
    public void setAliPayActiveText(String text) {
        TextView activeTv = findViewById(R.id.ali_active_tv);
        if (TextUtils.isEmpty(text)) {
            activeTv.setVisibility(GONE);
            findViewById(R.id.ali_recommend_tv).setVisibility(VISIBLE);
            return;
        }
        activeTv.setText(text);
        findViewById(R.id.ali_recommend_tv).setVisibility(GONE);
        activeTv.setVisibility(VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the title
     * unchanged.
     */
    public void setTitleVisible(int visibility) {
        findViewById(R.id.paytype_title_tv).setVisibility(visibility);
    }

    /**
     * Receives one of the PAYTYPE_* codes: on each row tap, and once when a listener is
     * registered.
     */
    public interface OnPayTypeChangeListener {
        void onChange(int payType);
    }
}
