/*
 * Shows a ride card discount offer by inflating its layout into itself, filling two text views
 * from an ActiveInfos and passing taps on the purchase text to an optional listener. Every
 * constructor ends in the three-argument one, so layout and bindings are always set up.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.ActiveInfos;

public class RideCardDiscountView extends RelativeLayout {
    @BindView(R2.id.discount_date_desc_tv)
    TextView mDiscountDateDescTv;
    @BindView(R2.id.discount_award_desc_tv)
    TextView mDiscountAwardDescTv;
    @BindView(R2.id.ride_card_purchase_tv)
    TextView mRideCardPurchaseTv;
    private RideCardDiscountListener mRideCardDiscountListener;

    public RideCardDiscountView(Context context) {
        this(context, null);
    }

    public RideCardDiscountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideCardDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.user_view_ride_card_discount_award, this);
        // Binding must follow the inflate call, since the bound text views exist only once the
        // layout is attached to this view.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.ride_card_purchase_tv)
    public void onRideCardPurchase() {
        // With no listener set, the tap is ignored.
        if (mRideCardDiscountListener != null)
            mRideCardDiscountListener.onRideCardPurchaseClick();
    }

    public void setActiveInfos(ActiveInfos activeInfos) {
        // The award text is parsed as HTML so markup in the string resource can style the percent;
        // the date text is plain formatted text with the day count and end date.
        mDiscountAwardDescTv.setText(Html.fromHtml(getResources().getString(R.string.str_discount_award_desc, activeInfos.getDiscountPercent())));
        mDiscountDateDescTv.setText(getResources().getString(R.string.str_discount_date_desc, activeInfos.getPackageDays(), activeInfos.getCancelVerifiEndDate()));
    }

    public void setRideCardDiscountListener(RideCardDiscountListener rideCardDiscountListener) {
        mRideCardDiscountListener = rideCardDiscountListener;
    }

    public interface RideCardDiscountListener {
        void onRideCardPurchaseClick();
    }
}
