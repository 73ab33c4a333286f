/*
 * Shows a list of RideCardHistory entries, one row per entry, on top of SourceAdapter.
 * onCreateHolder inflates the row layout and binds its views into a ViewHolder, and
 * onViewHolderUpdate fills that holder from the entry at the given position. Rows are reused, so
 * every optional view is set to VISIBLE or GONE on each bind, and the rights list is rebuilt from
 * scratch. The context given to the constructor supplies the strings, colors and dimensions.
 */
package com.cytavel.userbundle.business.ridecard.history.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RideCardHistoryAdapter extends SourceAdapter<RideCardHistory, SourceAdapter.SourceViewHolder> {

    private Context context;

    public RideCardHistoryAdapter(Context context, List<RideCardHistory> items) {
        super(items);
        this.context = context;
    }

    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // attachToRoot is false, so the view is returned unattached and parent only supplies its
        // layout parameters.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride_card_history, parent, false);

        ViewHolder viewHolder = new ViewHolder(root);
        ButterKnife.bind(viewHolder, root);

        return viewHolder;
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        RideCardHistory item = getItem(position);
        int addDays = item.getAddDays();

        //标题
        String eventDesc = item.getEventDesc();
        if (!TextUtils.isEmpty(eventDesc)) {
            holder.titleTxtView.setVisibility(View.VISIBLE);
            holder.titleTxtView.setText(eventDesc);
            // The subtitle appears only when there is a title and addDays is not zero, so a
            // negative count is shown as well. Deleted cards (event type 21) use their own string.
            // For example, addDays 3 puts 3 into whichever format is chosen.
            if (addDays != 0) {
                holder.subtitleTxtView.setVisibility(View.VISIBLE);
                if(item.getEventType()==RideCardHistory.EVENTYPE_CARD_DELETED) {
                    holder.subtitleTxtView.setText(context.getString(R.string.item_deleted_card_free_day, addDays));
                }else{
                    holder.subtitleTxtView.setText(context.getString(R.string.item_card_free_day, addDays));
                }
            } else {
                holder.subtitleTxtView.setVisibility(View.GONE);
            }
        } else {
            holder.titleTxtView.setVisibility(View.GONE);
            holder.subtitleTxtView.setVisibility(View.GONE);
        }

        //时间
        long time = item.getTime();
        // A new formatter is made on each bind. The long is read as milliseconds since the epoch,
        // in the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String timeStr = format.format(time);
        holder.timeTxtView.setText(timeStr);

        //失效日期
        String expireDate = item.getExpireDateStr();
        if(!TextUtils.isEmpty(expireDate)) {
            holder.subtimeTxtView.setVisibility(View.VISIBLE);
            holder.subtimeTxtView.setText(context.getString(R.string.item_card_time, expireDate));
        } else {
            holder.subtimeTxtView.setVisibility(View.GONE);
        }

        //权益
        holder.rightsContainer.removeAllViews();
        List<String> rightDesc = item.getRightDesc();
        if (rightDesc != null && rightDesc.size() > 0) {
            holder.rightsContainer.setVisibility(View.VISIBLE);
            Resources resources = context.getResources();
            for (int i = 0; i < rightDesc.size(); i++) {
                TextView textView = new TextView(context);
                textView.setMaxLines(1);
                textView.setTextColor(resources.getColor(R.color.color_M));
                // getDimension already returns pixels, so the size is set in PX units to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_H5));
                textView.setText(rightDesc.get(i));

                // Only top padding is set, so each right, the first one included, sits padding_8
                // below the view above it.
                textView.setPadding(0, resources.getDimensionPixelSize(R.dimen.padding_8), 0, 0);

                holder.rightsContainer.addView(textView);
            }

        } else {
            holder.rightsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected SourceAdapter.SourceViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        return createViewHolder(viewType, parent);
    }

    @Override
    protected void onViewHolderUpdate(SourceAdapter.SourceViewHolder viewHolder, int position) {
        // The cast holds because onCreateHolder only returns this class's ViewHolder.
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * The fields are package-private and non-final so the binding class can assign them and later
     * clear them.
     */
    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.item_card_title)
        TextView titleTxtView;

        @BindView(R.id.item_card_time)
        TextView timeTxtView;

        @BindView(R.id.item_card_subtitle)
        TextView subtitleTxtView;

        @BindView(R.id.item_card_subtime)
        TextView subtimeTxtView;

        @BindView(R.id.item_card_rights_container)
        LinearLayout rightsContainer;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
