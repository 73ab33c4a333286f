/*
 * Shows a list of ride card awards, one row per RideCardAward. Each row shows the award time,
 * description and day count, plus an action label. The award status chooses how that label looks
 * and whether it can be tapped. Only unclaimed awards get a click handler. It forwards the award
 * and its position to the listener set through setClickListener, which the owning screen uses to
 * start a claim.
 */
package com.cytavel.userbundle.business.ridecard.award.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.award.model.entity.RideCardAward;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;

import java.util.List;

public class RideCardsAwardListAdapter extends SourceAdapter<RideCardAward, RideCardsAwardListAdapter.ViewHolder> {

    private Context context;

    public RideCardsAwardListAdapter(Context context, List<RideCardAward> source) {
        super(source);
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_item_ride_card_award, parent, false);
        // ButterKnife.bind fills the holder's @BindView fields through the generated binding
        // class, so the fields are null until this call returns.
        ViewHolder opeartion = new ViewHolder(view);
        ButterKnife.bind(opeartion,view);
        return opeartion;
    }

    @Override
    protected void onViewHolderUpdate(ViewHolder holder, int position) {
        final RideCardAward award = getItem(position);
        // The position is copied into a final local so the click handler below can report the row
        // it was created for.
        final int index = position;
        holder.awardDateDescTv.setText(context.getResources().getString(R.string.str_my_ride_card_award_desc,
                award.getAwardTime(), award.getAwardDesc()));

        TextView days = holder.rideCardsAwardsDaysTv;
        days.setText(context.getResources().getString(R.string.str_award_days, award.getAwardDay()));

        TextView tvAction = holder.rideCardAwardReceiveTv;
        // Holders are recycled, so each status branch resets colour, background, text style, text
        // and click listener together. Leaving any one out would carry a stale look or a live
        // click over from an earlier row. A status other than 0, 1 or 2 matches no branch and
        // keeps whatever the holder last showed.
        if (award.getAwardStatus() == 0) { //未领取
            days.setTextColor(context.getResources().getColor(R.color.color_D));
            tvAction.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_btn_b1_gg_radius));
            tvAction.setTextAppearance(context, R.style.txt_H2_btn_radius);
            tvAction.setText(R.string.str_ride_card_award_un_receive);
            tvAction.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_RIDE_CARD_DRAW);
                    // The listener is read when the tap happens, not when the row is bound, so a
                    // listener set after binding still receives taps. With none set, the tap is
                    // only logged.
                    if (listener != null) {
                        listener.onReceiveClick(award, index);
                    }
                }
            });
        } else if (award.getAwardStatus() == 1) {//已领取
            days.setTextColor(context.getResources().getColor(R.color.color_L));
            tvAction.setBackgroundDrawable(null);
            tvAction.setTextAppearance(context, R.style.txt_H5_L);
            tvAction.setText(R.string.str_ride_card_award_received);
            // Clearing the listener stops a recycled row that once held an unclaimed award from
            // still starting a claim.
            tvAction.setOnClickListener(null);
        } else if (award.getAwardStatus() == 2) { //已过期
            days.setTextColor(context.getResources().getColor(R.color.color_L));
            tvAction.setBackgroundDrawable(null);
            tvAction.setTextAppearance(context, R.style.txt_H5_L);
            tvAction.setText(R.string.str_ride_card_award_expired);
            tvAction.setOnClickListener(null);
        }
    }

    /**
     * Holds a single listener shared by all rows; each setClickListener call replaces the one
     * before.
     */
    private OnReceiveClickListener listener;

    public void setClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    public interface OnReceiveClickListener{
        /**
         * The index is the adapter position at bind time, and rideCardAward is the same object
         * getItem returned.
         */
        void onReceiveClick(RideCardAward rideCardAward,int index);
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.ride_cards_awards_days_tv)
        TextView rideCardsAwardsDaysTv;
        @BindView(R.id.ride_card_award_receive_tv)
        TextView rideCardAwardReceiveTv;
        @BindView(R.id.award_date_desc_tv)
        TextView awardDateDescTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
