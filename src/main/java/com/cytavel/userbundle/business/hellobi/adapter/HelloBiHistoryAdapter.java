/*
 * Adapter that shows point-history records as list rows. The base SourceAdapter holds the item
 * list and calls onCreateHolder to inflate a row and bind its views, then calls onViewHolderUpdate
 * to fill a row with the record's type text, its formatted time and its signed score. The context
 * passed to the constructor is kept only to read string resources for the score text.
 */
package com.cytavel.userbundle.business.hellobi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HelloBiHistoryAdapter extends SourceAdapter<HelloBiRecord, HelloBiHistoryAdapter.ViewHolder> {

    private Context mContext;

    public HelloBiHistoryAdapter(Context context, List<HelloBiRecord> items) {
        super(items);
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        // Inflating with attachToRoot false lets the list decide when to attach the row, while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_view_hellobi_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Binding right after creation fills the holder's three TextViews, which
        // onViewHolderUpdate needs to be non-null.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    protected void onViewHolderUpdate(ViewHolder holder, int position) {
        HelloBiRecord item = getItem(position);
        String typeDesc = item.getRecordTypeDesc();
        holder.typeTxtView.setText(typeDesc);

        // A fresh formatter on each bind avoids sharing SimpleDateFormat, which is not
        // thread-safe; it uses the device locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long occurDate = item.getOccurDate();
        // DateFormat.format(Object) takes a Number as epoch milliseconds, so the long occur date
        // is formatted directly, e.g. as "2020-01-31 14:05".
        String strDate = sdf.format(occurDate);
        holder.timeTxtView.setText(strDate);

        int score = item.getScore();
        // Negative scores use the deduction string and zero or positive scores use the add string;
        // the number passed keeps its own sign, so -5 is passed as "-5" and 0 goes to the add
        // string.
        String scoreStr = score < 0 ?
                mContext.getResources().getString(R.string.common_deduction, String.valueOf(score)) :
                mContext.getResources().getString(R.string.common_add, String.valueOf(score));
        holder.countTxtView.setText(scoreStr);
    }


    static class ViewHolder extends SourceAdapter.SourceViewHolder {
        @BindView(R.id.item_hellobi_type)
        TextView typeTxtView;
        @BindView(R.id.item_hellobi_time)
        TextView timeTxtView;
        @BindView(R.id.item_hellobi_count)
        TextView countTxtView;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
