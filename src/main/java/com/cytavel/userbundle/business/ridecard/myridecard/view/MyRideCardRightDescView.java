/*
 * Renders one titled section of ride card rights: a vertical layout holding a title and one
 * CardRightItemView row per right. The data comes in through CardRightDescViewData, whose
 * convertFrom overloads flatten one JoinCardDetail or a list of them into item data and copy each
 * detail's enterprise icon onto each of its rights. Each row shows the title, the remaining days,
 * an optional icon loaded with Glide and a description. When a right has a scattered page, its
 * description gets a trailing icon and, on click, logs an event and opens that page in a web
 * screen.
 */
package com.cytavel.userbundle.business.ridecard.myridecard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytavel.bundlelibrary.business.view.span.VerticalImageSpan;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.JoinCardDetail;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRightDetail;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class MyRideCardRightDescView extends LinearLayout {


    private TextView titleTv;

    /**
     * The shorter constructors chain to the three-argument one, which does all the setup.
     */
    public MyRideCardRightDescView(Context context) {
        this(context, null);
    }

    public MyRideCardRightDescView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRideCardRightDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true puts the layout's children directly inside this
        // LinearLayout. The 20dp bottom padding separates stacked sections.
        LayoutInflater.from(context).inflate(R.layout.user_view_my_ride_card_right_desc, this, true);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, DisplayHelper.dp2px(context, 20f));
        titleTv = (TextView) findViewById(R.id.title_tv);
    }

    /**
     * 给view填充数据
     */
    public void setData(CardRightDescViewData data) {
        String title = data.getTitle();
        // A null or empty title hides the title view, leaving only the rows.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        // Rows are appended and earlier ones are never cleared, so setData is meant to be called
        // once per instance. The activity follows this by creating a new instance for each
        // section.
        List<CardRightDescViewData.CardRightItemViewData> cardRightItemViewDataList = data.getCardRightItemViewDataList();
        for (int i = 0; i < cardRightItemViewDataList.size(); i++) {
            CardRightItemView cardRightItemView = new CardRightItemView(getContext());
            cardRightItemView.setCardRight(cardRightItemViewDataList.get(i));
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Each row gets 30dp side margins and a 16dp gap above it, except the first row. For
            // three rows the top margins are 0, 16dp and 16dp.
            int padding = DisplayHelper.dp2px(getContext(), 30f);
            int topMargin = i == 0 ? 0 : DisplayHelper.dp2px(getContext(), 16);
            layoutParams.setMargins(padding, topMargin, padding, 0);
            cardRightItemView.setLayoutParams(layoutParams);
            addView(cardRightItemView);
        }
    }

    @Data
    public static class CardRightDescViewData {

        private String title;
        private List<CardRightItemViewData> cardRightItemViewDataList;

        /**
         * Builds a section from a single detail, so every right in it gets that detail's
         * enterprise icon. Items keep the order of getRights.
         */
        public static CardRightDescViewData convertFrom(String title, JoinCardDetail joinCardDetail) {
            CardRightDescViewData cardRightDescViewData = new CardRightDescViewData();
            cardRightDescViewData.setTitle(title);
            List<RideCardRightDetail> rideCardRights = joinCardDetail.getRights();
            String enterpriseIcon = joinCardDetail.getEnterpriseIcon();
            List<CardRightItemViewData> cardRightItemViewDataList = new ArrayList<>();
            for (int i = 0; i < rideCardRights.size(); i++) {
                CardRightItemViewData cardRightItemViewData = CardRightItemViewData.convertFromRideCardRightDetail(rideCardRights.get(i));
                cardRightItemViewData.setEnterpriseIcon(enterpriseIcon);
                cardRightItemViewDataList.add(cardRightItemViewData);
            }
            cardRightDescViewData.setCardRightItemViewDataList(cardRightItemViewDataList);
            return cardRightDescViewData;
        }


        /**
         * Flattens the rights of every detail in list order. For example, two details with 2 and 1
         * rights give 3 items: the first two carry the first detail's icon and the third carries
         * the second's. An empty list gives a section with no rows.
         */
        public static CardRightDescViewData convertFrom(String title, List<JoinCardDetail> joinCardDetails) {
            CardRightDescViewData cardRightDescViewData = new CardRightDescViewData();
            cardRightDescViewData.setTitle(title);
            List<CardRightItemViewData> cardRightItemViewDataList = new ArrayList<>();
            // The list is attached before it is filled. This works because the data object holds
            // the same list reference that the loop then fills.
            cardRightDescViewData.setCardRightItemViewDataList(cardRightItemViewDataList);
            for (int i = 0; i < joinCardDetails.size(); i++) {
                JoinCardDetail joinCardDetail = joinCardDetails.get(i);
                String enterpriseIcon = joinCardDetail.getEnterpriseIcon();
                List<RideCardRightDetail> rideCardRights = joinCardDetail.getRights();
                for (int i1 = 0; i1 < rideCardRights.size(); i1++) {
                    CardRightItemViewData cardRightItemViewData = CardRightItemViewData.convertFromRideCardRightDetail(rideCardRights.get(i1));
                    cardRightItemViewData.setEnterpriseIcon(enterpriseIcon);
                    cardRightItemViewDataList.add(cardRightItemViewData);
                }
            }
            return cardRightDescViewData;
        }

        @Data
        static class CardRightItemViewData {
            private String rightTitle;
            private String rightDesc;
            private String scatteredPage;
            private String enterpriseIcon;
            private int rightRemainDays;

            /**
             * Copies the title, description, scattered page and remaining days. enterpriseIcon
             * stays null until the caller sets it.
             */
            private static CardRightItemViewData convertFromRideCardRightDetail(RideCardRightDetail rideCardRightDetail) {
                CardRightItemViewData cardRightItemViewData = new CardRightItemViewData();
                cardRightItemViewData.setRightTitle(rideCardRightDetail.getRightTitle());
                cardRightItemViewData.setRightDesc(rideCardRightDetail.getRightDesc());
                cardRightItemViewData.setScatteredPage(rideCardRightDetail.getScatteredPage());
                cardRightItemViewData.setRightRemainDays(rideCardRightDetail.getRightRemainDays());
                return cardRightItemViewData;
            }
        }
    }

    /**
     * One row of a rights section, built entirely from a CardRightItemViewData.
     */
    private static class CardRightItemView extends RelativeLayout {

        private TextView rightTitleTv;
        private TextView rightTimeTv;
        private ImageView rightCompanyIcon;
        private TextView rightDescTv;

        public CardRightItemView(Context context) {
            this(context, null);
        }

        public CardRightItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CardRightItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.user_item_card_right, this, true);
            rightTitleTv = (TextView) findViewById(R.id.card_right_title_tv);
            rightTimeTv = (TextView) findViewById(R.id.card_right_time_tv);
            rightDescTv = (TextView) findViewById(R.id.card_right_desc_tv);
            rightCompanyIcon = (ImageView) findViewById(R.id.card_company_iv);
        }

        /**
         * Appends three spaces and puts the image span on the last one, so the 4dp by 8dp icon
         * sits after the text with a two-space gap. For example, "abc" becomes "abc   " with
         * length 6, and the span covers index 5 to 6. The method reads the view's current text, so
         * it must run after that text is set.
         */
        private void addScatteredEndIcon(TextView textView) {
            /*增加图标*/
            Drawable drawableScatteredEndIcon = getResources().getDrawable(R.drawable.icon_more);
            drawableScatteredEndIcon.setBounds(0, 0,
                    DisplayHelper.dp2px(getContext(), 4f),
                    DisplayHelper.dp2px(getContext(), 8f));
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawableScatteredEndIcon);
            String text = textView.getText() + "   "; //加入占位符。
            int length = text.length();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(verticalImageSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        public void setCardRight(final CardRightDescViewData.CardRightItemViewData rightDetail) {
            rightTitleTv.setText(rightDetail.getRightTitle());
            // The remaining days are formatted into a string resource, not shown as a bare number.
            rightTimeTv.setText(getResources().getString(R.string.str_format_remind_days, rightDetail.getRightRemainDays()));
            // The icon is hidden first and shown only when a non-empty icon URL exists, so every
            // call resets its visibility.
            rightCompanyIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(rightDetail.getEnterpriseIcon())) {
                rightCompanyIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(rightDetail.getEnterpriseIcon()).into(rightCompanyIcon);
            }
            rightDescTv.setText(rightDetail.getRightDesc());
            // Only a non-null scattered page makes the description clickable. Otherwise the
            // description stays plain text with no trailing icon.
            if (rightDetail.getScatteredPage() != null) {
                addScatteredEndIcon(rightDescTv);
                // The click logs the right's title with the event before opening the page.
                // rightDetail is captured as final so the listener can use it.
                rightDescTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*U事件埋点*/
                        UbtLogger.onEvent(CardRightItemView.this.getContext(),
                                UserClickBtnUbtLogValues.CLICK_MY_RIDE_JOINT_RIGHT.setAddition("联名权益", rightDetail.getRightTitle()));
                        WebStarter.start(CardRightItemView.this.getContext(), rightDetail.getScatteredPage());
                    }
                });
            }
        }
    }
}
