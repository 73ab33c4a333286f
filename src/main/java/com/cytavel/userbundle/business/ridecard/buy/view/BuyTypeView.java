/*
 * Builds a two-column grid of purchase options from a list of BuyInfo and keeps a single option
 * selected. setBuyInfos stores the list and rebuilds the grid. Each cell is inflated, filled from
 * its BuyInfo and made clickable. A click, or an entry already flagged as selected, goes through
 * initViewClick. That method moves the selected flag and the highlighted background to the new
 * cell and notifies the listener, using currentIndex and currRltView to find the previous choice.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;

import java.util.ArrayList;

import lombok.Data;

public class BuyTypeView extends LinearLayout {

    private ArrayList<BuyInfo> buyInfos;

    private RelativeLayout currRltView;
    /**
     * Index into buyInfos of the selected option; -1 means no option is selected.
     */
    private int currentIndex = -1;

    private OnBuyChangeListener onBuyChangeListener;

    public BuyTypeView(Context context) {
        this(context, null);
    }

    public BuyTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns early on a null or empty list, so the views already shown stay in place in that
     * case.
     */
    private void init() {
        if (buyInfos == null || buyInfos.size() == 0)
            return;
        removeAllViews();
        currentIndex = -1;
        // Rounds up so an odd count gets its own row; for example, 5 options give 3 rows, or 6
        // cells.
        int rowCount = buyInfos.size() % 2 > 0 ? buyInfos.size() / 2 + 1 : buyInfos.size() / 2;
        for (int i = 0; i < rowCount; i++) {
            LinearLayout loopLayout = new LinearLayout(getContext());
            addView(loopLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int j = 0; j < 2; j++) {
                int index = i * 2 + j;
                final RelativeLayout rltView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.user_view_buy_type_item, null);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                loopLayout.addView(rltView, params);
                // The params object is already attached to the cell, so setting the margin after
                // addView still applies, leaving a 10dp gap between the two columns.
                if (j == 0) params.rightMargin = DisplayHelper.dp2px(getContext(), 5);
                else params.leftMargin = DisplayHelper.dp2px(getContext(), 5);
                rltView.setBackgroundResource(R.drawable.pic_wallet_taocan_xuanxiang);
                // Only the last cell of an odd-sized list passes the end of the list; for example,
                // with 5 options it is cell 5. It stays invisible so the lone option keeps half
                // the width, and the return ends init because no cells follow it.
                if (index >= buyInfos.size()) {
                    rltView.setVisibility(INVISIBLE);
                    return;
                }
                initDiscountRideCardView(rltView, buyInfos.get(index));
                // Highlights an option that arrives already flagged; if several are flagged, each
                // call clears the previous one, so the last flagged option stays selected.
                if (buyInfos.get(index).isSelect()) {
                    initViewClick(rltView, index);
                }
                final int finalIndex = index;
                rltView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initViewClick(rltView, finalIndex);
                    }
                });

            }
        }
    }

    private void initDiscountRideCardView(RelativeLayout rltView, BuyInfo buyInfo) {
        ((TextView) rltView.findViewById(R.id.tv_price)).setText(buyInfo.getTitle());
        // A blank message or "0" leaves the struck-through original price untouched.
        if (!TextUtils.isEmpty(buyInfo.getMessage()) && !"0".equals(buyInfo.getMessage())) {
            ((TextView) rltView.findViewById(R.id.tv_origin_price)).setText(buyInfo.getMessage());
            ((TextView) rltView.findViewById(R.id.tv_origin_price)).setPaintFlags(
                    ((TextView) rltView.findViewById(R.id.tv_origin_price)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) rltView.findViewById(R.id.tv_times)).setText(buyInfo.getTimes());
        if (!TextUtils.isEmpty(buyInfo.getDiscount())) {
            ((TextView) rltView.findViewById(R.id.tv_discount)).setText(buyInfo.getDiscount());
            ((TextView) rltView.findViewById(R.id.tv_discount)).setVisibility(VISIBLE);
        } else {
            ((TextView) rltView.findViewById(R.id.tv_discount)).setVisibility(GONE);
        }
    }

    /**
     * Clears the flag on the previous option, sets it on this one and notifies the listener before
     * the backgrounds swap, so the listener sees the new selection in the list.
     */
    private void initViewClick(RelativeLayout rltView, int index) {
        if (currentIndex >= 0 && currentIndex < buyInfos.size())
            buyInfos.get(currentIndex).setSelect(false);
        BuyInfo info = buyInfos.get(index);
        info.setSelect(true);
        currentIndex = index;
        if (onBuyChangeListener != null)
            onBuyChangeListener.onChange(info);
        if (currRltView != null)
            currRltView.setBackgroundResource(R.drawable.pic_wallet_taocan_xuanxiang);
        rltView.setBackgroundResource(R.drawable.pic_wallet_taocan_chose);
        currRltView = rltView;
    }

    /**
     * The list is kept by reference, so the select flags change inside the caller's list as the
     * user picks options.
     */
    public void setBuyInfos(ArrayList<BuyInfo> buyInfos) {
        this.buyInfos = buyInfos;
        init();
    }

    public void setOnBuyChangeListener(OnBuyChangeListener onBuyChangeListener) {
        this.onBuyChangeListener = onBuyChangeListener;
    }


    public interface OnBuyChangeListener {
        void onChange(BuyInfo buyInfo);
    }

    /**
     * One purchase option. The select flag is both read when the grid is built and written when
     * the user picks an option.
     */
    @Data
    public static class BuyInfo {
        private String guid;
        private String title;
        private String message;
        private String times;
        private String discount;
        private int awardDays;
        //名称
        private String vipLevelDesc;
        private boolean select;
    }
}
