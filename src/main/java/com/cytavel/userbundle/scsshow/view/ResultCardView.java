/*
 * Shows a ride card, a HelloBi card, or both, inside a result screen. The inflated layout holds
 * two containers, a single card and a combined card. initCardInfo stores both infos, picks the
 * container from which of them are non-null, and then the private setters write text into
 * whichever container is visible. Click handlers read the stored infos and forward to an optional
 * ResultCardClickListener. setReceiveRideCardSuccess later restyles the ride card's receive button
 * in the visible container.
 */
package com.cytavel.userbundle.scsshow.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;

public class ResultCardView extends LinearLayout {

    @BindView(R.id.card_days_tv)
    TextView cardDaysTv;
    @BindView(R.id.card_des_tv)
    TextView cardDesTv;
    @BindView(R.id.card_receive_tv)
    TextView cardReceiveTv;
    @BindView(R.id.layout_card)
    RelativeLayout layoutCard;
    @BindView(R.id.ride_card_days_tv)
    TextView rideCardDaysTv;
    @BindView(R.id.ride_card_des_tv)
    TextView rideCardDesTv;
    @BindView(R.id.ride_card_receive_tv)
    TextView rideCardReceiveTv;
    @BindView(R.id.hellob_card_days_tv)
    TextView hellobCardDaysTv;
    @BindView(R.id.hellob_card_des_tv)
    TextView hellobCardDesTv;
    @BindView(R.id.layout_ride_and_hellob_crad)
    LinearLayout layoutRideAndHellobCrad;

    /**
     * Kept after initCardInfo so the click handlers can tell which card the shared receive button
     * belongs to and can read the ride card type.
     */
    private ReceiveRideCardInfo rideCardInfo;
    private ReceiveHelloBiInfo helloBiInfo;
    /**
     * Optional; every click handler checks it for null before calling it.
     */
    private ResultCardClickListener clickListener;

    public ResultCardView(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor, so init also runs on this path.
        this(context, attrs, 0);
    }

    public ResultCardView(Context context) {
        super(context);
        init();
    }

    public ResultCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflating with this as the root attaches the layout as children; binding must come
        // after, because the required views are looked up in this hierarchy.
        LayoutInflater.from(getContext()).inflate(R.layout.user_view_result_card,this);
        ButterKnife.bind(this);
    }

    private void setHelloBiInfo() {
        if (helloBiInfo != null) {
            // The target views are chosen from the current container visibility, so this must run
            // after initCardInfo has set it; if neither container is visible, nothing is written.
            if (layoutCard.getVisibility() == VISIBLE) {
                cardDaysTv.setText(helloBiInfo.getHelloBTitle());
                cardDesTv.setText(helloBiInfo.getHelloBMsg());
                // Only the HelloBi path on the single card sets the receive label; the ride-card
                // path leaves it as it was.
                cardReceiveTv.setText(getContext().getString(R.string.str_to_exchange));
            } else if (layoutRideAndHellobCrad.getVisibility() == VISIBLE) {

                hellobCardDaysTv.setText(helloBiInfo.getHelloBTitle());
                hellobCardDesTv.setText(helloBiInfo.getHelloBMsg());

            }
        }

    }

    private void setRideCardInfo() {
        if (rideCardInfo != null) {

            if (layoutCard.getVisibility() == VISIBLE) {
                cardDaysTv.setText(rideCardInfo.getRideCardTitle());
                cardDesTv.setText(rideCardInfo.getRideCardMsg());
            } else if (layoutRideAndHellobCrad.getVisibility() == VISIBLE) {

                rideCardDaysTv.setText(rideCardInfo.getRideCardTitle());
                rideCardDesTv.setText(rideCardInfo.getRideCardMsg());
            }
        }
    }


    /**
     * Both infos non-null selects the combined layout, exactly one selects the single card, and
     * both null shows neither. Visibility is set before the text is filled because the setters
     * choose their views from it. When one container is selected, the other is hidden.
     */
    public void initCardInfo(ReceiveRideCardInfo rideCardInfo, ReceiveHelloBiInfo helloBiInfo) {
        // Both are stored even when null, replacing any infos from an earlier call.
        this.rideCardInfo = rideCardInfo;
        this.helloBiInfo = helloBiInfo;
        if (rideCardInfo != null && helloBiInfo != null) {

            layoutCard.setVisibility(GONE);
            layoutRideAndHellobCrad.setVisibility(VISIBLE);

            setRideCardInfo();
            setHelloBiInfo();

        } else {

            // When both infos are null neither branch runs, so visibility and texts stay as they
            // were.
            if (rideCardInfo != null) {

                layoutRideAndHellobCrad.setVisibility(GONE);
                layoutCard.setVisibility(VISIBLE);
                setRideCardInfo();

            } else if (helloBiInfo != null) {

                layoutRideAndHellobCrad.setVisibility(GONE);
                layoutCard.setVisibility(VISIBLE);
                setHelloBiInfo();
            }
        }
    }

    @OnClick(R.id.card_receive_tv)
    public void onCardReceiveTvClicked() {

        // The single card serves both kinds: a stored ride card wins, otherwise the click is
        // passed on as a HelloBi click even if helloBiInfo is null.
        if (rideCardInfo != null) {

            if (clickListener != null)
                clickListener.onRideCardReceiveClick(rideCardInfo.getType());

        } else {
            if (clickListener != null)
                clickListener.onHelloHouseClick();
        }
    }


    @OnClick(R.id.ride_card_receive_tv)
    public void onRideCardReceiveTvClicked() {

        if (clickListener != null)
            clickListener.onRideCardReceiveClick(rideCardInfo.getType());

    }

    @OnClick(R.id.hellob_card_receive_tv)
    public void onHellobCardReceiveTvClicked() {

        if (clickListener != null)
            clickListener.onHelloHouseClick();
    }

    public void setClickListener(ResultCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setReceiveRideCardSuccess() {

        // Each container is checked on its own, so whichever one is visible gets updated.
        if (layoutCard.getVisibility() == VISIBLE) {


            // A background colour of 0 is fully transparent, so the button loses its fill and
            // shows the received text in color_P1.
            cardReceiveTv.setBackgroundColor(0);
            cardReceiveTv.setTextColor(getResources().getColor(R.color.color_P1));
            cardReceiveTv.setText(getResources().getString(R.string.str_ride_card_award_received));

        }

        if (layoutRideAndHellobCrad.getVisibility() == VISIBLE){


            rideCardReceiveTv.setBackgroundColor(0);
            rideCardReceiveTv.setTextColor(getResources().getColor(R.color.color_P1));
            rideCardReceiveTv.setText(getResources().getString(R.string.str_ride_card_award_received));


        }
    }

    /**
     * Implemented by the host; the ride callback receives the stored ride card's getType value,
     * and the HelloBi callback receives no data.
     */
    public interface ResultCardClickListener{


        public void onRideCardReceiveClick(int cardType);
        public void onHelloHouseClick();

    }
}
