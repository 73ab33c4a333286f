/*
 * Card widget that inflates its layout, binds its child views and renders a RideCardInfo according
 * to its card status. Statuses 0 and 1 show a buy action. Status 3 shows a renew action, remaining
 * days and an optional list of rights rows. Status 2 shows the ride_card_freeze text in the active
 * color, the fail background, remaining days and the state label. Callers pass data through
 * setRideCardInfo, then may adjust parts with the setters and show methods. The operation text
 * hands the last RideCardInfo to an optional listener.
 */
package com.cytavel.userbundle.business.ridecard.view;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRight;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.List;

/**
 * 这货是 骑行卡 View
 */
public class RideCardView extends RelativeLayout {

    //购买按钮颜色
    private static final int BUY_TEXT_COLOR = R.color.color_0078FF;

    //骑行文案颜色
    private static final int ACTIVE_TEXT_COLOR = R.color.color_264271;

    @BindView(R.id.card_operation_tv)
    TextView optTxtView;

    @BindView(R.id.card_name_tv)
    TextView nameTxtView;

    @BindView(R.id.card_desc_tv)
    TextView descTxtView;

    @BindView(R.id.card_status_rlt)
    RelativeLayout cardRltView;

    @BindView(R.id.card_time_tv)
    TextView cardTimeTv;

    @BindView(R.id.card_state_tv)
    TextView cardStateTv;

    @BindView(R.id.card_buy_desc_tv)
    TextView cardBuyDescTv;

    @BindView(R.id.card_right_container)
    LinearLayout cardRightContainer;

    /**
     * Optional; while null, taps on the operation text do nothing.
     */
    private OnOperationClickListener onOperationClickListener;

    /**
     * Last card passed to setRideCardInfo; null until then, so an earlier tap hands null to the
     * listener.
     */
    private RideCardInfo rideCardInfo;

    public RideCardView(Context context) {
        this(context, null);
    }

    public RideCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both end here, so code-created and XML-inflated instances go
     * through the same init.
     */
    public RideCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root adds the layout's children to this view, and binding must
        // come after it because it looks the ids up in those children.
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_ride_card, this);
        ButterKnife.bind(this);

        try {
            Point point = DisplayHelper.getScreenSize(getContext());
            // Card is screen width minus 20dp wide with a 2.32 width-to-height ratio: if 20dp is
            // 60px on a 1080px screen, width is 1020 and height (int)(1020 / 2.32) = 439.
            int width = point.x - DisplayHelper.dp2px(getContext(), 20.0F);
            ViewGroup.LayoutParams layoutParams = cardRltView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width / 2.32);
            cardRltView.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the rights list from scratch, one row per entry in list order, then makes the
     * container visible even if the list was empty.
     */
    private void initCardRights(List<RideCardRight> cardRights) {
        cardRightContainer.removeAllViews();
        for (int i = 0; i < cardRights.size(); i++) {
            RideCardRightItemView rightItemView = new RideCardRightItemView(getContext());
            rightItemView.setData(cardRights.get(i));
            cardRightContainer.addView(rightItemView);
        }
        showCardRights(true);
    }

    @OnClick(R.id.card_operation_tv)
    public void onOperationClick() {
        if (onOperationClickListener != null) {
            onOperationClickListener.onClick(rideCardInfo);
        }
    }

    public void resetCardBackgroundResource(int resId) {
        cardRltView.setBackgroundResource(resId);
    }

    public void resetCardDescRound(boolean isRound) {
        descTxtView.setBackgroundResource(isRound ? R.drawable.shape_bg_t_w_radius : 0);
    }

    /**
     * A non-empty description also hides the rights rows. An empty or null one hides only the
     * description and leaves the rights container as it was.
     */
    public void setCardDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            descTxtView.setVisibility(GONE);
        } else {
            descTxtView.setVisibility(VISIBLE);
            descTxtView.setText(desc);
            cardRightContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only null hides the name; an empty string stays visible. setRideCardInfo overwrites the name
     * text and hides it for statuses 0 and 1, so call this after it.
     */
    public void setCardName(String cardName) {
        if (cardName == null) {
            nameTxtView.setVisibility(GONE);
        } else {
            nameTxtView.setText(cardName);
            nameTxtView.setVisibility(VISIBLE);
        }
    }

    public void setOnOperationClickListener(OnOperationClickListener onOperationClickListener) {
        this.onOperationClickListener = onOperationClickListener;
    }

    public void setRideCardInfo(RideCardInfo rideCardInfo) {
        // Clears rows left from the previous card; only status 3 adds new ones.
        cardRightContainer.removeAllViews();

        this.rideCardInfo = rideCardInfo;
        // rideCardInfo must be non-null. A status other than 0 to 3 matches no case, so only the
        // name and description texts below change.
        switch (rideCardInfo.getCardStatus()) {
            case 0:
            case 1:
                optTxtView.setTextColor(getResources().getColor(BUY_TEXT_COLOR));
                if (rideCardInfo.isCanBuy()) {
                    optTxtView.setVisibility(VISIBLE);
                    optTxtView.setText(getResources().getString(R.string.buy));
                    cardRltView.setBackgroundResource(R.drawable.user_pic_wallet_card);
                    cardBuyDescTv.setVisibility(VISIBLE);
                    cardBuyDescTv.setText(getContext().getString(R.string.str_ride_card_buy_desc));
                    // Logged each time this state is rendered, not when it is tapped.
                    UbtLogger.onEvent(getContext(), UserUbtLogEvents.CLICK_RIDINGCARD,
                            new String[]{"status", "purchase"});
                } else {
                    optTxtView.setVisibility(GONE);
                    cardRltView.setBackgroundResource(R.drawable.user_pic_wallet_card);
                    cardBuyDescTv.setVisibility(GONE);
                }
                nameTxtView.setVisibility(GONE);
                cardTimeTv.setVisibility(GONE);
                cardStateTv.setVisibility(GONE);
                break;
            case 3: {
                optTxtView.setTextColor(getResources().getColor(BUY_TEXT_COLOR));
                cardBuyDescTv.setVisibility(GONE);
                if (rideCardInfo.isCanBuy()) {
                    optTxtView.setVisibility(VISIBLE);
                    optTxtView.setText(getResources().getString(R.string.ride_card_renew));
                    cardRltView.setBackgroundResource(R.drawable.user_pic_wallet_card);
                    cardTimeTv.setVisibility(VISIBLE);
                    cardTimeTv.setText(getResources().getString(R.string.ride_card_buy_day, rideCardInfo.getRemainDays()));
                    UbtLogger.onEvent(getContext(), UserUbtLogEvents.CLICK_RIDINGCARD,
                            new String[]{"status", "renew"});
                } else {
                    optTxtView.setVisibility(GONE);
                    cardRltView.setBackgroundResource(R.drawable.user_pic_wallet_card);
                    cardTimeTv.setVisibility(VISIBLE);
                    cardTimeTv.setText(getResources().getString(R.string.ride_card_buy_day, rideCardInfo.getRemainDays()));
                }
                cardStateTv.setVisibility(GONE);

                // Rights are shown only for status 3 with a non-empty list; initCardRights also
                // sets the container visible.
                if (this.rideCardInfo.getCardRights() != null && this.rideCardInfo.getCardRights().size() > 0) {
                    initCardRights(this.rideCardInfo.getCardRights());
                }
                break;
            }
            case 2: {
                optTxtView.setTextColor(getResources().getColor(ACTIVE_TEXT_COLOR));
                optTxtView.setVisibility(VISIBLE);
                optTxtView.setText(getResources().getString(R.string.ride_card_freeze));
                cardTimeTv.setVisibility(VISIBLE);
                cardTimeTv.setText(getResources().getString(R.string.ride_card_buy_day, rideCardInfo.getRemainDays()));
                cardRltView.setBackgroundResource(R.drawable.user_pic_wallet_card_fail);
                cardStateTv.setVisibility(VISIBLE);
                cardBuyDescTv.setVisibility(GONE);
                UbtLogger.onEvent(getContext(), UserUbtLogEvents.CLICK_RIDINGCARD,
                        new String[]{"status", "activate"});
                break;
            }
        }

        //设置默认名字
        nameTxtView.setText(getResources().getString(R.string.str_ride_card_view_name));

        //设置描述文案
        descTxtView.setText(rideCardInfo.getCardDesc());
    }

    public void showCardRights(boolean isShow) {
        cardRightContainer.setVisibility(isShow ? VISIBLE : View.GONE);
    }

    /**
     * These show methods override the visibility chosen by setRideCardInfo, so they take effect
     * only when called after it.
     */
    public void showCardTime(boolean isShow) {
        cardTimeTv.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showOperationBtn(boolean isShow) {
        optTxtView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public interface OnOperationClickListener {
        void onClick(RideCardInfo rideCardInfo);
    }

    /**
     * One rights row: an icon loaded by Glide from getRightIcon beside the getRightDesc text, laid
     * out horizontally.
     */
    private static class RideCardRightItemView extends LinearLayout {
        ImageView rightIcon;
        TextView rightTxt;

        public RideCardRightItemView(Context context) {
            this(context, null);
        }

        public RideCardRightItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RideCardRightItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // attachToRoot true puts the row layout inside this LinearLayout, so the findViewById
            // calls below search it.
            LayoutInflater.from(context).inflate(R.layout.user_ride_card_view_item_right, this, true);
            setOrientation(LinearLayout.HORIZONTAL);

            rightIcon = (ImageView) findViewById(R.id.card_right_img);
            rightTxt = (TextView) findViewById(R.id.card_right_desc_txt);
        }

        public void setData(RideCardRight data) {
            Glide.with(getContext()).load(data.getRightIcon()).into(rightIcon);
            rightTxt.setText(data.getRightDesc());
        }
    }


}
