/*
 * Adapter for a list of checkable rows, each showing a title, a message and a checkbox, with an
 * optional free-text field under one chosen row while it is checked. A tap on the row or on the
 * box sets the box and reports the position, new state and item title to the OnCheckListener.
 * setOtherInput picks the row by a one-based position, and one shared TextWatcher reports typed
 * text for that row through onOther. The fields set by setOtherInput are read each time a row
 * binds or toggles.
 */
package com.cytavel.userbundle.business.deposit.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.deposit.view.CheckListView;

import java.util.List;

public class CheckListAdapter extends SourceAdapter<CheckListView.CheckData, CheckListAdapter.ViewHolder> {

	public CheckListAdapter(List<CheckListView.CheckData> dataSource) {
		super(dataSource);
	}

	private OnCheckListener listener;

	private boolean otherEnabled;
	private String otherHint;
	private int otherPosition;

	protected ViewHolder onCreateHolder(int i, ViewGroup viewGroup) {
		return createViewHolder(i, viewGroup);
	}

	protected void onViewHolderUpdate(ViewHolder viewHolder, int i) {
		bindHolder(viewHolder, i);
	}

	protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_check_listview, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		// Fills the holder's annotated fields through the generated binding; bindHolder depends on
		// them being set.
		ButterKnife.bind(viewHolder, view);
		return viewHolder;
	}

	protected void bindHolder(final ViewHolder holder, final int position) {
		CheckListView.CheckData checkData = getItem(position);

		holder.title.setText(checkData.getTitle());
		holder.msgTxtView.setText(checkData.getMessage());

		holder.checkBox.setChecked(checkData.isChecked());
		// Rebinding restores the field's visibility from the item's checked flag.
		refreshOtherInput(holder, position, checkData.isChecked());

		// A tap on the row body has not changed the box, so the inverted state is applied.
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateCheckState(holder, position, !holder.checkBox.isChecked());
			}
		});

		// The box has already toggled itself by the time this runs, so its current state is passed
		// as is.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateCheckState(holder, position, holder.checkBox.isChecked());
			}
		});
	}

	private void updateCheckState(ViewHolder holder, int position, boolean checked) {
		holder.checkBox.setChecked(checked);

		if (listener != null) {
			// The CheckData item is not written here; the box and the listener carry the new
			// state.
			listener.onChecked(position, checked, dataSource.get(position).getTitle());
		}

		refreshOtherInput(holder, position, checked);
	}

	private void refreshOtherInput(ViewHolder holder, int position, boolean checked) {
		// Rows are indexed from zero and otherPosition from one. With otherPosition 3 only the row
		// at index 2 matches, and the default 0 matches none.
		if (otherPosition == (position + 1) && otherEnabled) {
			// A watcher left from an earlier bind is dropped before showing adds it, so a checked row
			// reports its typed text once.
			if (checked) {
				holder.otherEdtView.removeTextChangedListener(otherTextWatcher);
				showOtherInput(holder);
			}
			else {
				// hideOtherInput clears the text before removing the watcher, so if the watcher
				// was attached the listener first receives an empty string.
				hideOtherInput(holder);
				holder.otherEdtView.addTextChangedListener(otherTextWatcher);
			}
		}
		else {
			hideOtherInput(holder);
		}
	}

	private void showOtherInput(ViewHolder holder) {
		holder.splitView.setVisibility(View.VISIBLE);
		holder.otherEdtView.setVisibility(View.VISIBLE);
		holder.otherEdtView.setHint(otherHint);

		holder.otherEdtView.addTextChangedListener(otherTextWatcher);
	}

	private void hideOtherInput(ViewHolder holder) {
		holder.splitView.setVisibility(View.GONE);
		holder.otherEdtView.setVisibility(View.GONE);
		holder.otherEdtView.setText(null);

		holder.otherEdtView.removeTextChangedListener(otherTextWatcher);
	}

	/**
	 * Shared by whichever row shows the field, it always reports under otherPosition minus one,
	 * whichever EditText fired; for example, otherPosition 3 reports index 2.
	 */
	private TextWatcher otherTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (listener != null) {
				listener.onOther(otherPosition - 1, s.toString());
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	public void setOnCheckListener(OnCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * position counts from one, as checked in refreshOtherInput.
	 */
	public void setOtherInput(boolean enabled, String hint, int position) {
		this.otherEnabled = enabled;
		this.otherHint = hint;
		this.otherPosition = position;
	}

	static class ViewHolder extends SourceAdapter.SourceViewHolder {
		@BindView(R2.id.item_check_llt)
		LinearLayout checkLltView;
		@BindView(R2.id.item_check_cbx)
		CheckBox checkBox;
		@BindView(R2.id.item_check_tv)
		TextView title;
		@BindView(R2.id.item_check_split)
		View splitView;
		@BindView(R2.id.item_check_edt)
		EditText otherEdtView;
		@BindView(R2.id.item_check_msg_tv)
		TextView msgTxtView;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public interface OnCheckListener {
		void onChecked(int position, boolean checked, String reason);

		void onOther(int position, String reason);
	}
}
