/*
 * Shows a list of RenewalInfo entries in a RecyclerView, where each entry's type picks either a
 * header row (type 0) or a selectable package row (type 1). getItemViewType reads the type from
 * the list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the entry at that position. Package rows keep their position as a view tag, which the adapter's
 * own onClick reads back to report the tapped position to the optional listener. The header's rule
 * link reports through onDepositRuleClick.
 */
package com.cytavel.userbundle.business.ridecard.renewals.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RenewalInfo;

import java.util.ArrayList;

public class RenewalsAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    private Context context;

    /**
     * The caller's list is held by reference, so edits to it show only after the adapter is
     * notified.
     */
    private ArrayList<RenewalInfo> renewalInfos;

    /**
     * May stay null, and every callback checks it before use.
     */
    private RenewalsActionListener listener;

    public RenewalsAdapter(Context context,ArrayList<RenewalInfo> renewalInfos) {
        this.context = context;
        this.renewalInfos = renewalInfos;
    }

    public void setListener(RenewalsActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItemViewType and onBindViewHolder index it without
        // that check.
        return renewalInfos != null ? renewalInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        RenewalInfo info = renewalInfos.get(position);
        return info.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RenewalInfo info = renewalInfos.get(position);
        // Switches on the holder's type rather than the entry's, so the cast always matches the
        // holder built for that type.
        int type = holder.getItemViewType();
        switch (type) {
            case RenewalInfo.TYPE_ONE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                int surplusFreeDepDay = info.getSurplusFreeDepDay();
                // A positive count is put into the remaining-days text, so 5 shows the going
                // message with 5. Zero or a negative count shows the over message.
                if (surplusFreeDepDay > 0) {
                    headerViewHolder.tvSurplusDay.setText(Html.fromHtml(
                            context.getString(
                                    R.string.deposit_free_card_going
                                    , surplusFreeDepDay)));
                } else {
                    headerViewHolder.tvSurplusDay.setText(Html.fromHtml(context.getString(R.string.deposit_free_card_over)));
                }
                // A new listener is set on each bind and replaces the one a recycled header had.
                headerViewHolder.depositFreeCardRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(listener!=null){

                            listener.onDepositRuleClick();
                        }
                    }
                });

                break;
            case RenewalInfo.VIEW_TWO:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // The tag holds the position that onClick reports. It is rewritten on each bind so
                // that a recycled row reports its new position.
                contentViewHolder.renewalsView.setTag(position);
                contentViewHolder.renewalsView.setBackgroundResource(
                        info.isCheck() ? R.drawable.icon_deposit_select
                                : R.drawable.icon_deposit_default);
                contentViewHolder.itemRenewalsTitleTv.setText(context.getString(R.string.str_free_deposit_card_title,info.getFeeCardRideCardDays()));
                contentViewHolder.itemRenewalsPrice.setText(
                        context.getString(R.string.common_money,
                                MoneyUtils.format(info.getFreeCardPrice())));
                contentViewHolder.itemRenewalsDisTv.setText(
                        context.getString(R.string.ride_buy_msg
                                , MoneyUtils.format(info.getFreeCardMarketPrice())));
                // ORs in the strike-through flag so the market price appears crossed out while the
                // paint's other flags stay set.
                contentViewHolder.itemRenewalsDisTv.getPaint().setFlags(
                        contentViewHolder.itemRenewalsDisTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {

        if (listener != null) {
            // Expects the Integer tag set in onBindViewHolder. Only package rows register this
            // listener.
            listener.onItemClick((Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View itemView1 = LayoutInflater.from(context).inflate(R.layout.user_item_renewal_head, parent, false);
                viewHolder = new HeaderViewHolder(itemView1);
                break;
            case 1:
                View itemView2 = LayoutInflater.from(context).inflate(R.layout.user_item_renewal_content, parent, false);
                viewHolder = new ContentViewHolder(itemView2);
                // Set once when the row is created, not on each bind; the position comes from the
                // tag instead.
                itemView2.setOnClickListener(this);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_renewals_view)
        View renewalsView;

        @BindView(R2.id.item_renewals_title_tv)
        TextView itemRenewalsTitleTv;

        @BindView(R2.id.item_renewals_recommend_tv)
        TextView itemRenewalsRecommendTv;

        @BindView(R2.id.item_renewals_price)
        TextView itemRenewalsPrice;

        @BindView(R2.id.item_renewals_dis_tv)
        TextView itemRenewalsDisTv;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.deposit_free_card_rule)
        TextView depositFreeCardRule;
        @BindView(R2.id.tv_surplus_day)
        TextView tvSurplusDay;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks to the hosting screen. onItemClick receives the list position of a tapped package
     * row.
     */
    public interface RenewalsActionListener {

        void onItemClick(int position);

        void onDepositRuleClick();

    }
}
