/*
 * Renders red packet records into list rows. onCreateHolder inflates a row and binds its
 * TextViews, and onViewHolderUpdate fills them from the record at that position, choosing text and
 * colour by the record's type and status. Binding also keeps a flag, read through isLoadable, that
 * records whether any row bound so far had type 2 with status 1; the activity checks this flag
 * when it is destroyed.
 */
package com.cytavel.userbundle.business.redpacket.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketDetailInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RedPacketDetailAdapter extends SourceAdapter<RedPacketDetailInfo, RedPacketDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts true and turns false only when a type 2, status 1 record is bound; nothing sets it
     * back.
     */
    private boolean hasMore = true;

    public RedPacketDetailAdapter(Context context, List<RedPacketDetailInfo> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_redpacket_detail, parent, false);
        RedPacketDetailAdapter.ViewHolder holder = new RedPacketDetailAdapter.ViewHolder(view);
        // Binds the holder's fields once for each newly created holder.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    protected void onViewHolderUpdate(ViewHolder holder, int position) {
        RedPacketDetailInfo item = getItem(position);
        int type = item.getType();
        // Type 1 shows the amount with the price_add format in color_B1, hides the type label and
        // uses the record's description as the title; for any type other than 1 or 2, only the
        // time text is set.
        if (type == 1) {
            holder.priceTxtView.setText(context.getString(R.string.price_add, item.getAmount()));
            holder.priceTxtView.setTextColor(context.getResources().getColor(R.color.color_B1));
            holder.typeTxtView.setVisibility(View.GONE);
            holder.bikeNoTxtView.setText(item.getDesc());
        } else if (type == 2) {
            holder.bikeNoTxtView.setText(context.getString(R.string.red_packet_withdraw));
            int status = item.getStatus();
            // Status 1 is the only case that clears hasMore; status 2 formats the amount with
            // detail_payprice instead of price_subtract, and any other status sets the title and
            // shows the label but leaves the label and price text unset.
            if (status == 1) {
                holder.typeTxtView.setText(context.getString(R.string.red_packet_withdraw_going));
                holder.priceTxtView.setText(context.getString(R.string.price_subtract, item.getAmount()));
                holder.priceTxtView.setTextColor(context.getResources().getColor(R.color.color_M));
                hasMore = false;
            } else if (status == 2) {
                holder.typeTxtView.setText(context.getString(R.string.red_packet_withdraw_failed));
                holder.priceTxtView.setText(context.getString(R.string.detail_payprice, item.getAmount()));
                holder.priceTxtView.setTextColor(context.getResources().getColor(R.color.color_M));
            } else if (status == 3) {
                holder.typeTxtView.setText(context.getString(R.string.red_packet_withdraw_success));
                holder.priceTxtView.setText(context.getString(R.string.price_subtract, item.getAmount()));
                holder.priceTxtView.setTextColor(context.getResources().getColor(R.color.color_M));
            }
            holder.typeTxtView.setVisibility(View.VISIBLE);
        }
        // A new formatter is built for each bind; the record's time is formatted as milliseconds
        // since the epoch in the default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String format = simpleDateFormat.format(item.getTime());
        holder.timeTxtView.setText(format);
    }

    /**
     * Stays false once such a row has been bound, even after it has scrolled away.
     */
    public boolean isLoadable() {
        return hasMore;
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder {
        @BindView(R2.id.item_detail_bikeno)
        TextView bikeNoTxtView;
        @BindView(R2.id.item_detail_type)
        TextView typeTxtView;
        @BindView(R2.id.item_detail_price)
        TextView priceTxtView;
        @BindView(R2.id.item_detail_time)
        TextView timeTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
