/*
 * Adapts a list of PayDetailInfo records to rows of the wallet history list. The base
 * SourceAdapter calls onCreateHolder and onViewHolderUpdate, which forward to createViewHolder and
 * bindViewHolder. Each row shows the record's type name, a pay type label, the amount and the
 * update time. The context is kept only to read string resources.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.bundlelibrary.business.adapter.SourceAdapter.SourceViewHolder;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayDetailInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WalletDetailAdapter extends SourceAdapter<PayDetailInfo, SourceViewHolder> {

    private Context context;

    public WalletDetailAdapter(Context context, List<PayDetailInfo> source) {
        super(source);
        this.context = context;
    }

    /**
     * The position argument is unused; onCreateHolder passes the view type into it.
     */
    protected ViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list attach the row itself while still
        // applying the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.user_item_walletdetail, parent, false);
        WalletDetailAdapter.ViewHolder holder = new WalletDetailAdapter.ViewHolder(view);
        // Fills the holder's four TextView fields, which bindViewHolder relies on being set.
        ButterKnife.bind(holder, view);
        return holder;
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        PayDetailInfo info = getItem(position);
        holder.resultTxtView.setText(info.getTypeName());
        // Only pay types 1, 2 and 3 set the label. Any other value clears its text.
        if (info.getPayType() == 1) {
            holder.payTypeTxtView.setText(context.getString(R.string.easybike_pay_type_wx));
        } else if (info.getPayType() == 2) {
            holder.payTypeTxtView.setText(context.getString(R.string.easybike_pay_type_ali));
        }else if (info.getPayType()==3){
            holder.payTypeTxtView.setText(context.getString(R.string.wallet_detail_account));
        } else {
            holder.payTypeTxtView.setText("");
        }
        // The amount is inserted into the detail_payprice format string.
        holder.priceTxtView.setText(context.getString(R.string.detail_payprice, info.getMoney()));
        // A new formatter is made for each bind, so no formatter instance is shared between rows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = format.format(info.getUpdateTime());
        holder.timeTxtView.setText(time);
    }

    @Override
    protected SourceViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        return createViewHolder(viewType, parent);
    }

    @Override
    protected void onViewHolderUpdate(SourceViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.item_detail_payresult) TextView resultTxtView;
        @BindView(R.id.item_detail_paytype) TextView payTypeTxtView;
        @BindView(R.id.item_detail_price) TextView priceTxtView;
        @BindView(R.id.item_detail_time) TextView timeTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
