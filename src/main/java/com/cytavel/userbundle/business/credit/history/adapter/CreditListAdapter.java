/*
 * Shows credit score change records as list rows. The base adapter calls onCreateHolder for each
 * new row and onViewHolderUpdate to fill a row for a position; these forward to createHolder and
 * bindHolder.
 */
package com.cytavel.userbundle.business.credit.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.corelib.util.DateFormatUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;
import com.cytavel.userbundle.business.credit.score.CreditScoreFormatter;

import java.util.Date;
import java.util.List;

/**
 * <p>信用分变动历史记录</p >
 *
 */
public class CreditListAdapter extends SourceAdapter<CreditItem, CreditListAdapter.ViewHolder>
{
    public CreditListAdapter(List<CreditItem> items)
    {
        super(items);
    }

    protected ViewHolder createHolder(int viewType, ViewGroup parent)
    {
        // Inflating against the parent without attaching lets the row take its layout params from
        // the list while the adapter returns it unattached.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.cytavel.userbundle.R.layout.user_item_credit_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Binds the holder's annotated title, time and score views to this freshly inflated row.
        ButterKnife.bind(holder, view);
        return holder;
    }

    protected void bindHolder(ViewHolder holder, int position)
    {
        CreditItem item = (CreditItem) getItem(position);
        holder.creditTitle.setText(item.getRule());
        // The event time is read as epoch milliseconds, which is what the Date constructor
        // expects, and is shown to the minute.
        holder.creditTime.setText(DateFormatUtils.format(new Date(item.getEventTime()), "yyyy-MM-dd HH:mm"));
        // The score text depends on the item's score type; CreditScoreFormatter picks the
        // template.
        holder.creditPointTV.setText(
            CreditScoreFormatter.formatScore(holder.view.getContext(), item.getScore(), item.getScoreType()));
    }

    @Override
    protected ViewHolder onCreateHolder(int viewType, ViewGroup parent)
    {
        return createHolder(viewType, parent);
    }

    @Override
    protected void onViewHolderUpdate(ViewHolder holder, int position)
    {
        bindHolder(holder, position);
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder
    {
        public ViewHolder(View view)
        {
            super(view);
        }

        @BindView(R.id.credit_title)
        TextView creditTitle;

        @BindView(R.id.credit_time)
        TextView creditTime;

        @BindView(R.id.credit_point)
        TextView creditPointTV;
    }

}
