/*
 * Shows a list of CouponItem rows, either in colored text or with the money, title and validity
 * lines all in one gray, chosen once in the constructor. The base SourceAdapter drives it:
 * onCreateHolder forwards to inflateHolder, which inflates the row layout and binds its views, and
 * onViewHolderUpdate forwards to bindHolder, which fills one reused holder from the item at the
 * position. Every visible property that differs between items is set on each bind, because a
 * holder keeps whatever the previous item left on it.
 */
package com.cytavel.userbundle.business.coupon.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.coupon.model.entity.CouponItem;

public class CouponAdapter extends SourceAdapter<CouponItem, SourceAdapter.SourceViewHolder> {

    /**
     * Fixed for the adapter's life; true applies the coupon colors, false paints four of the text
     * views gray.
     */
    private boolean highlighted;

    public CouponAdapter(boolean hightLight) {
        highlighted = hightLight;
    }

    /**
     * Port 1 and port 2 each show their own icon, and any other value hides the image. Visibility
     * is set in every case because a reused holder may still carry GONE from an earlier row.
     */
    private void setPortImage(int port, ViewHolder holder) {
        switch (port) {
            case 1:
                holder.imgCouponPort.setVisibility(View.VISIBLE);
                holder.imgCouponPort.setImageResource(R.drawable.icon_coupon_app_port);
                break;
            case 2:
                holder.imgCouponPort.setVisibility(View.VISIBLE);
                holder.imgCouponPort.setImageResource(R.drawable.icon_coupon_ali_port);
                break;
            default:
                holder.imgCouponPort.setVisibility(View.GONE);
        }
    }

    protected ViewHolder inflateHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Binding must happen here, before bindHolder reads the fields, or every view field would
        // still be null.
        ButterKnife.bind(holder, view);
        return holder;
    }

    protected void bindHolder(ViewHolder holder, int position) {
        CouponItem item = getItem(position);
        Resources resources = holder.view.getResources();

        // Both branches set the same four colors so a recycled holder never keeps the scheme of a
        // previous row; descTV is never recolored and keeps its layout color.
        if (highlighted) {
            holder.moneyPrefixTV.setTextColor(resources.getColor(R.color.color_coupon_money_prefix));
            holder.moneyTV.setTextColor(resources.getColor(R.color.color_coupon_money_prefix));
            holder.titleTV.setTextColor(resources.getColor(R.color.color_D1));
            holder.validityDateTV.setTextColor(resources.getColor(R.color.color_M1));
        } else {
            int grayColor = resources.getColor(R.color.color_L);
            holder.moneyPrefixTV.setTextColor(grayColor);
            holder.moneyTV.setTextColor(grayColor);
            holder.titleTV.setTextColor(grayColor);
            holder.validityDateTV.setTextColor(grayColor);
        }

        holder.moneyTV.setText(item.getAmount());
        holder.titleTV.setText(item.getName());
        holder.descTV.setText(item.getDesc());
        setPortImage(item.getUsePort(), holder);

        // A null or empty start time becomes "" so the formatted text does not show the word null;
        // for example, a start time of null and a valid date of D yield the cycle text with an
        // empty start and D.
        String startTime = item.getStartTime();
        if (TextUtils.isEmpty(startTime)) {
            startTime = "";
        }
        holder.validityDateTV.setText(resources.getString(R.string.item_coupon_valid_cycle, startTime, item.getValidDate()));
    }

    @Override
    protected SourceAdapter.SourceViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        return inflateHolder(viewType, parent);
    }

    @Override
    protected void onViewHolderUpdate(SourceAdapter.SourceViewHolder holder, int position) {
        // The cast holds because onCreateHolder only ever creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * The fields are filled by ButterKnife.bind in inflateHolder and cleared by its Unbinder.
     */
    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.money_prefix)
        TextView moneyPrefixTV;
        @BindView(R.id.money)
        TextView moneyTV;
        @BindView(R.id.title)
        TextView titleTV;
        @BindView(R.id.img_coupon_port)
        ImageView imgCouponPort;
        @BindView(R.id.validity_date)
        TextView validityDateTV;
        @BindView(R.id.desc)
        TextView descTV;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
