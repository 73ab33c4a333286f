package com.cytavel.bundlelibrary.business.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's list adapter over a source list: a subclass creates its holder
 * and fills it; the holder is kept in the row's tag.
 */
public abstract class SourceAdapter<T, H extends SourceAdapter.SourceViewHolder> extends BaseAdapter {

  /** A row's views; {@link #view} is the row. */
  public static class SourceViewHolder {
    public final View view;

    public SourceViewHolder(View view) {
      this.view = view;
    }
  }

  protected final List<T> dataSource = new ArrayList<>();

  public SourceAdapter() {
  }

  public SourceAdapter(List<T> source) {
    updateSource(source);
  }

  public void updateSource(List<T> items) {
    dataSource.clear();
    addSource(items);
  }

  public void addSource(List<T> items) {
    if (items != null) {
      dataSource.addAll(items);
    }
  }

  @Override
  public int getCount() {
    return dataSource.size();
  }

  @Override
  public T getItem(int position) {
    return dataSource.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  @SuppressWarnings("unchecked")
  public View getView(int position, View convertView, ViewGroup parent) {
    H holder;
    if (convertView == null) {
      holder = onCreateHolder(getItemViewType(position), parent);
      holder.view.setTag(holder);
    } else {
      holder = (H) convertView.getTag();
    }
    onViewHolderUpdate(holder, position);
    return holder.view;
  }

  protected abstract H onCreateHolder(int viewType, ViewGroup parent);

  protected abstract void onViewHolderUpdate(H holder, int position);
}
