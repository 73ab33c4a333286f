/*
 * Adapts a list of SchoolInfo items to rows that show each school's name. onCreateHolder inflates
 * a row and binds its views into a ViewHolder. onViewHolderUpdate then fills that holder for a
 * position through getItem, so binding must happen before any update reads nameTxtView.
 */
package com.cytavel.userbundle.business.autonym.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolInfo;

import java.util.List;

public class SchoolListAdapter extends SourceAdapter<SchoolInfo, SchoolListAdapter.ViewHolder> {

    private Context context;

    public SchoolListAdapter(Context context, List<SchoolInfo> items) {
        super(items);
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        // Inflating with a null parent means the row's root layout parameters are not resolved
        // against a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.user_item_schoollist_view, null);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    protected void onViewHolderUpdate(ViewHolder holder, int position) {
        SchoolInfo school = getItem(position);
        String schoolName = school.getName();
        // A null or empty name clears the text, so a recycled row never keeps the previous
        // school's name.
        if (!TextUtils.isEmpty(schoolName)) {
            holder.nameTxtView.setText(schoolName);
        } else {
            holder.nameTxtView.setText("");
        }
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.item_school_name_tv)
        TextView nameTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
