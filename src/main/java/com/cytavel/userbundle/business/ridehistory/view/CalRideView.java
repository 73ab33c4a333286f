/*
 * Shows three ride summary figures (calories, carbon and distance) in one view built from a layout
 * resource. Every constructor inflates that layout into this view, and the three setters then
 * write strings, already formatted by the caller, into its text fields.
 */
package com.cytavel.userbundle.business.ridehistory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.userbundle.R;

public class CalRideView extends LinearLayout {



    public CalRideView(Context context) {
        super(context);
        init(context);
    }

    public CalRideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalRideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_view_myinfo_cal, this);
        // Passing null still marks the view clickable with no action, so taps on it are consumed
        // here instead of reaching its parents.
        setOnClickListener(null);
    }

    /**
     * findViewById runs on each call, which works because every constructor has already inflated
     * the layout.
     */
    public void setRideCal(String cal) {
        ((TextView) findViewById(R.id.myinfo_sum_cal)).setText(cal);
    }

    public void setRideCarbon(String carbon) {
        ((TextView) findViewById(R.id.myinfo_sum_carbon)).setText(carbon);
    }

    public void setRideDistance(String distance) {
        ((TextView) findViewById(R.id.myinfo_sum_ride_distance)).setText(distance);
    }
}
