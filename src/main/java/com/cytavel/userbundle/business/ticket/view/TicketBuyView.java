/*
 * Builds selectable ticket entries from a list of TicketInfo items and reports which one the user
 * picks. setBuyInfos stores the list and calls init, which clears old children and creates one
 * RelativeLayout row per item holding both prices, a topic, a message and a corner image.
 * initViewClick is shared by init and every row's click handler: it passes the row's position and
 * item to the listener, then moves the selected background from the row in currRltView to the new
 * row. Register the listener before setBuyInfos, because the first row is selected while the rows
 * are built.
 */
package com.cytavel.userbundle.business.ticket.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;

import java.util.ArrayList;

import lombok.Data;

public class TicketBuyView extends LinearLayout {


    public TicketBuyView(Context context) {
        this(context, null);
    }


    /**
     * Null means a selection only changes the highlight; set it before setBuyInfos to hear about
     * the automatic selection of the first row.
     */
    private OnBuyChangeListener onBuyChangeListener;

    public void setOnBuyChangeListener(OnBuyChangeListener onBuyChangeListener) {
        this.onBuyChangeListener = onBuyChangeListener;
    }

    public interface OnBuyChangeListener {
        /**
         * position is the index into the list given to setBuyInfos, and ticketInfo is the item at
         * that index.
         */
        void onChange(int position, TicketInfo ticketInfo);
    }

    public TicketBuyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Row that currently has the selected background, or null before any selection; init does not
     * clear it, so after a reload it still points at a removed row until row 0 is selected.
     */
    private RelativeLayout currRltView;

    /**
     * The listener runs before the backgrounds change; picking the row already selected fires the
     * listener again and the row stays highlighted, since it is reset and then set again.
     */
    private void initViewClick(final RelativeLayout subRltView, final int position) {
        if (onBuyChangeListener != null) {
            onBuyChangeListener.onChange(position, buyInfos.get(position));
        }

        if (currRltView != null) {
            currRltView.setBackgroundResource(R.drawable.bg_ticket_unclick);
        }

        subRltView.setBackgroundResource(R.drawable.bg_ticket_click);
        currRltView = subRltView;
    }


    /**
     * The list is kept by reference and callbacks read items from it by position; each call
     * rebuilds all rows and selects row 0 again.
     */
    public void setBuyInfos(ArrayList<TicketInfo> buyInfos) {
        this.buyInfos = buyInfos;
        init();
    }

    private ArrayList<TicketInfo> buyInfos;

    @Data
    public static class TicketInfo {
        private String guid;

        /**
         * price, originPrice, topic and message are shown as text as given, and cornerIcon is
         * handed to Glide as the image source.
         */
        private String price;
        private String originPrice;

        private String topic;
        private String message;

        private String cornerIcon;

    }

    private void init() {
        // Drops rows from an earlier call, so a null or empty list leaves no rows in place.
        removeAllViews();

        //如果没数据,视图不显示
        if (buyInfos == null || buyInfos.size() == 0) return;

        int size = buyInfos.size();
        for (int i = 0; i < size; i++) {
            final int position = i;
            final RelativeLayout subRltView = new RelativeLayout(getContext());

            // Each row is 72dp tall with 9dp above it, so three items take 3 × (72 + 9) = 243dp.
            LinearLayout.LayoutParams subRltViewLP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayHelper.dp2px(getContext(), 72.0F));
            subRltViewLP.topMargin = DisplayHelper.dp2px(getContext(), 9.0F);
            addView(subRltView, subRltViewLP);

            subRltView.setBackgroundResource(R.drawable.bg_ticket_unclick);

            // Pinned to the row's right edge, 15dp in and vertically centred, it holds the
            // struck-through original price followed by the current price.
            LinearLayout priceLnrView = new LinearLayout(getContext());
            RelativeLayout.LayoutParams priceLnrViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            priceLnrViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            priceLnrViewLP.addRule(RelativeLayout.CENTER_VERTICAL);
            priceLnrViewLP.rightMargin = DisplayHelper.dp2px(getContext(), 15.0F);
            subRltView.addView(priceLnrView, priceLnrViewLP);

            priceLnrView.setOrientation(LinearLayout.HORIZONTAL);
            priceLnrView.setId(i + 1);

            //如果当前i值超出数据大小,就不显示了
            if (i >= buyInfos.size()) {
                subRltView.setVisibility(View.INVISIBLE);
                return;
            }

            final TicketInfo info = buyInfos.get(i);

            TextView priceTxtView = new TextView(getContext());
            LinearLayout.LayoutParams priceTxtViewLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Bottom gravity plus a 2dp margin keeps the original price low beside the current
            // price next to it.
            priceTxtViewLP.gravity = Gravity.BOTTOM;
            priceTxtViewLP.bottomMargin = DisplayHelper.dp2px(getContext(), 2.0F);
            priceLnrView.addView(priceTxtView, priceTxtViewLP);
            priceTxtView.setGravity(Gravity.CENTER);
            // setTextSize(float) takes sp, so the dimension's pixel value is converted back to sp
            // first.
            priceTxtView.setTextSize(DisplayHelper.px2sp(getContext(),
                    getResources().getDimensionPixelOffset(R.dimen.text_size_H6)));
            priceTxtView.setTextColor(getResources().getColor(R.color.color_L));
            priceTxtView.setText(info.getOriginPrice());
//设置中间线
            priceTxtView.getPaint().setFlags(priceTxtView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // Current price in H2 size, vertically centred 5dp right of the original price.
            TextView tempTxtView = new TextView(getContext());
            LinearLayout.LayoutParams tempTxtViewLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tempTxtViewLP.gravity = Gravity.CENTER_VERTICAL;
            tempTxtViewLP.leftMargin = DisplayHelper.dp2px(getContext(), 5.0F);
            priceLnrView.addView(tempTxtView, tempTxtViewLP);
            tempTxtView.setGravity(Gravity.CENTER);
            tempTxtView.setTextSize(DisplayHelper.px2sp(getContext(),
                    getResources().getDimensionPixelOffset(R.dimen.text_size_H2)));
            tempTxtView.setTextColor(getResources().getColor(R.color.color_0078FF));
            tempTxtView.setText(info.getPrice());

            TextView topicTxtView = new TextView(getContext());
            RelativeLayout.LayoutParams topicTxtViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The topic sits 15dp from the top-left, and the message starts 40dp from the top,
            // both inside the 72dp row.
            topicTxtViewLP.leftMargin = DisplayHelper.dp2px(getContext(), 15.0F);
            topicTxtViewLP.topMargin = DisplayHelper.dp2px(getContext(), 15.0F);
            topicTxtViewLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            topicTxtViewLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            subRltView.addView(topicTxtView, topicTxtViewLP);
            topicTxtView.setGravity(Gravity.CENTER);
            topicTxtView.setTextSize(DisplayHelper.px2sp(getContext(),
                    getResources().getDimensionPixelOffset(R.dimen.text_size_H4)));
            topicTxtView.setTextColor(getResources().getColor(R.color.color_a78_black));
            topicTxtView.setText(info.getTopic());

            TextView messageTxtView = new TextView(getContext());
            RelativeLayout.LayoutParams messageTxtViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            messageTxtViewLP.leftMargin = DisplayHelper.dp2px(getContext(), 15.0F);
            messageTxtViewLP.topMargin = DisplayHelper.dp2px(getContext(), 40.0F);
            messageTxtViewLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            messageTxtViewLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            subRltView.addView(messageTxtView, messageTxtViewLP);
            messageTxtView.setGravity(Gravity.CENTER);
            messageTxtView.setTextSize(DisplayHelper.px2sp(getContext(),
                    getResources().getDimensionPixelOffset(R.dimen.text_size_13)));
            messageTxtView.setTextColor(getResources().getColor(R.color.color_M));
            messageTxtView.setText(info.getMessage());


            ImageView cornerImgView = new ImageView(getContext());
            // Fixed 40 × 15dp badge in the top-right corner; FIT_XY stretches whatever image Glide
            // loads to fill it.
            RelativeLayout.LayoutParams cornerImgViewLP = new RelativeLayout.LayoutParams(DisplayHelper.dp2px(getContext(), 40.0F),
                    DisplayHelper.dp2px(getContext(), 15.0F));
            cornerImgViewLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            cornerImgViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            subRltView.addView(cornerImgView, cornerImgViewLP);
            cornerImgView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide loads asynchronously, so the badge can appear after the row is already shown.
            Glide.with(getContext()).load(info.getCornerIcon()).into(cornerImgView);

//            设置第一项选中
            if (i == 0) {
                // Selecting the first row here calls the listener with position 0 before the later
                // rows exist.
                initViewClick(subRltView,i);
            }

            // position is a final copy of i, so each handler reports its own row's index.
            subRltView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    initViewClick(subRltView, position);
                }
            });
        }
    }
}
