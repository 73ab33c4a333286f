/*
 * Shows a list of RuleInfo discount tiers as a grid with two cells per row, and lets the user
 * select one tier. setRuleInfos stores the list and rebuilds every child view. Each cell shows the
 * tier's amount and, when the discount is not zero, the discount value in highlighted HTML text.
 * Tapping a cell, or the automatic selection of the first tier while the grid is built, goes
 * through initViewClick. That method reports the tier to the listener and moves the highlighted
 * background and check mark from the previous cell to the tapped one.
 */
package com.cytavel.userbundle.business.wallet.discountpay.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.RuleInfo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PaymentDiscountView extends LinearLayout {
    private ArrayList<RuleInfo> ruleInfos;//优惠规则集合
    private RelativeLayout currRltView;//选中规则项
    private ImageView currImgView;//选中规则项角标
    private OnDiscountChangeListener onDiscountChangeListener;

    public PaymentDiscountView(Context context) {
        this(context, null, 0);
    }

    public PaymentDiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentDiscountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * 按比例计算优惠值，保留一位小数
     */
    private double getDiscountValue(int money, int discount) {
        // Discount is a percentage of money, rounded half-up to one decimal, for example 50 with
        // 15 gives 7.5, and 0 gives 0.0.
        double value = money * (discount / 100.0);
        BigDecimal b = new BigDecimal(value);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void init() {
        if (ruleInfos == null || ruleInfos.size() == 0) {
            return;
        }
        removeAllViews();//清空view集合
        // This is ceiling(size / 2), for example 5 tiers give 3 rows and 4 tiers give 2 rows.
        int lineCount = ruleInfos.size() % 2 > 0 ? ruleInfos.size() / 2 + 1 : ruleInfos.size() / 2;
        for (int i = 0; i < lineCount; i++) {
            //创建一行item
            LinearLayout linearLayout = new LinearLayout(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(linearLayout, params);
            if (i != 0) {
                // Only rows after the first get the 10dp top gap, so the grid has no space above
                // it.
                params.topMargin = DisplayHelper.dp2px(getContext(), 10);
            }
            for (int j = 0; j < 2; j++) {
                int index = i * 2 + j;//对应的数组角标
                final RelativeLayout relativeLayout = new RelativeLayout(getContext());
                LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                linearLayout.addView(relativeLayout, params1);
                // Each cell gets 5dp on its inner side, which leaves a 10dp gap between the two
                // cells in a row.
                if (j != 0) {
                    params1.leftMargin = DisplayHelper.dp2px(getContext(), 5);
                } else {
                    params1.rightMargin = DisplayHelper.dp2px(getContext(), 5);
                }
                relativeLayout.setBackgroundResource(R.drawable.shape_bg_w_l_radius_3);
                //创建文本
                TextView textView = new TextView(getContext());
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeLayout.addView(textView, textParams);
                if (j != 0) {
                    textParams.leftMargin = DisplayHelper.dp2px(getContext(), 10);
                }
                //文本样式
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, DisplayHelper.dp2px(getContext(), 10), 0, DisplayHelper.dp2px(getContext(), 10));
                textView.setTextSize(16);
                // The id is index + 1 so that it is never 0, and the check mark's ALIGN_BOTTOM
                // rule below refers to it.
                textView.setId(index + 1);
                textView.setTextColor(getResources().getColor(R.color.color_M));
                // When the tier count is odd, the last cell has no tier. It is made INVISIBLE
                // rather than GONE so it still takes its weighted half of the row, and the first
                // cell stays half width.
                if (index >= ruleInfos.size()) {
                    relativeLayout.setVisibility(INVISIBLE);
                    break;
                } else {
                    RuleInfo info = ruleInfos.get(index);
                    double discountValue = getDiscountValue(info.getMoney(), info.getDiscount());
                    // A zero discount shows only the amount message, without the highlighted
                    // discount part.
                    if (discountValue == 0) {
                        textView.setText(getResources().getString(R.string.deposit_discount_new_msg1, info.getMoney()));
                    } else {
                        textView.setText(Html.fromHtml(getResources().getString(R.string.deposit_discount_new_msg1, info.getMoney()) + "<font color='#418ce2'><b>" + getResources().getString(R.string.deposit_discount_new_msg2, MoneyUtils.format(discountValue)) + "</b></font>"));
                    }

                    //创建对勾
                    final ImageView imageView = new ImageView(getContext());
                    RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayout.addView(imageView, imgParams);
                    imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Places the check mark in the bottom-right corner of the cell, level with the
                    // bottom of the text.
                    imgParams.addRule(RelativeLayout.ALIGN_BOTTOM, textView.getId());
                    imageView.setImageResource(R.drawable.bian_duihao);
                    imageView.setVisibility(View.GONE);
                    //默认选中第一项
                    if (index == 0) {
                        initViewClick(relativeLayout, index, imageView);
                    }
                    ///设置点击事件
                    relativeLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initViewClick(relativeLayout, index, imageView);
                        }
                    });
                }
            }
        }
    }

    /**
     * Selecting a cell notifies the listener first, then restores the plain background and hides
     * the check mark of the previously selected cell, if there is one. It then highlights this
     * cell and shows its check mark, and records both views as the current selection.
     */
    private void initViewClick(RelativeLayout relativeLayout, int index, ImageView imageView) {
        //点击item回调
        if (onDiscountChangeListener != null) {
            onDiscountChangeListener.onChange(ruleInfos.get(index));
        }

        if (currRltView != null) {
            //恢复上次点击
            currRltView.setBackgroundResource(R.drawable.shape_bg_w_l_radius_3);
        }
        if (currImgView != null) {
            currImgView.setVisibility(View.GONE);
        }
        //记录点击项
        relativeLayout.setBackgroundResource(R.drawable.shape_bg_w_b1_radius_3);
        imageView.setVisibility(View.VISIBLE);
        this.currRltView = relativeLayout;
        this.currImgView = imageView;
    }

    public void setOnDiscountChangeListener(OnDiscountChangeListener onDiscountChangeListener) {
        this.onDiscountChangeListener = onDiscountChangeListener;
    }

    /**
     * Every call rebuilds the grid from the new list and selects the first tier again. A null or
     * empty list returns early and leaves the existing views unchanged.
     */
    public void setRuleInfos(ArrayList<RuleInfo> ruleInfos) {
        this.ruleInfos = ruleInfos;
        init();
    }

    /**
     * Called with the tier that was just selected, including the default first tier.
     */
    public interface OnDiscountChangeListener {
        void onChange(RuleInfo curDiscountInfo);
    }
}
