/*
 * A list view of checkable options, optionally with one free-text "other" row, that records chosen
 * options in a map keyed by one-based row number. Items come from XML attributes or the
 * set...ResId and config methods, and initData then rebuilds the adapter and empties the results.
 * The adapter calls back onChecked and onOther, which update the map and item states and tell an
 * optional listener whether the form may proceed.
 */
package com.cytavel.userbundle.business.deposit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ListView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.adapter.CheckListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lombok.Data;

public class CheckListView extends ListView implements CheckListAdapter.OnCheckListener {

    private List<CheckData> itemList;
    /**
     * Holds the chosen entries, keyed by row position plus one; it is created once in initData and
     * emptied each time initData runs.
     */
    private HashMap<Integer, String> resultList;
    private OnCheckResultListener onCheckResultListener;
    private CheckListAdapter listAdapter;
    private boolean isOther;    //是否包含其他
    private boolean isMustChecked;  //是否必填
    /**
     * One-based row number of the "other" row, which matches the result keys; it stays -1 until an
     * attribute sets it or it is derived from the item count.
     */
    private int otherIndex;
    private String otherHint;

    @Data
    public class CheckData {
        private String title;
        private boolean isChecked;
        private String message;

        public CheckData(String title) {
            this.title = title;
        }
    }

    public CheckListView(Context context) {
        super(context);
        init(context, null);
    }

    public CheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Items are read before messages because messages attach to existing items; without
     * attributes, initData still runs with itemList null.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckListView);
            if (typedArray != null) {
                isOther = typedArray.getBoolean(R.styleable.CheckListView_isOther, false);
                otherHint = context.getString(typedArray.getResourceId(R.styleable.CheckListView_otherHint, R.string.refund_other));
                otherIndex = typedArray.getInt(R.styleable.CheckListView_otherIndex, -1);
                int itemArrayRes = typedArray.getResourceId(R.styleable.CheckListView_itemArrays, -1);
                int itemMsgArrayRes = typedArray.getResourceId(R.styleable.CheckListView_itemMsgArrays, -1);
                initItemArrays(itemArrayRes);
                initItemMsgArrays(itemMsgArrayRes);
                typedArray.recycle();
            }
        }
        initData();
    }

    private void initData() {
        if (resultList == null) {
            resultList = new HashMap<>();
        } else {
            resultList.clear();
        }
        listAdapter = new CheckListAdapter(itemList);
        listAdapter.setOtherInput(isOther, otherHint, otherIndex);
        listAdapter.setOnCheckListener(this);
        this.setAdapter(listAdapter);
    }

    private void initItemArrays(int itemArrayRes) {
        if (itemArrayRes != -1) {
            configItemList(Arrays.asList(getContext().getResources().getStringArray(itemArrayRes)));
        }
        // Places the other row last: with 4 items and isOther set, otherIndex becomes 4, so row
        // position 3 is the other row. This only happens while otherIndex is -1, so a later,
        // longer array keeps the old value.
        if (otherIndex == -1) {
            if (isOther) {
                if (itemList != null && itemList.size() > 0) {
                    otherIndex = itemList.size();
                }
            }
        }
    }

    private void initItemMsgArrays(int itemMsgArrayRes) {
        if (itemMsgArrayRes != -1) {
            configItemMsgList(Arrays.asList(getContext().getResources().getStringArray(itemMsgArrayRes)));
        }
    }

    /**
     * Rebuilding the items creates fresh CheckData objects and drops earlier messages, so set
     * messages after this; both setters also clear the results and replace the adapter.
     */
    public void setItemArrayResId(int itemArrayResId) {
        initItemArrays(itemArrayResId);
        initData();
    }

    public void setItemMsgArrayResId(int itemMsgArrayResId) {
        initItemMsgArrays(itemMsgArrayResId);
        initData();
    }

    public void configItemList(List<String> itemList) {
        if (this.itemList == null) {
            this.itemList = new ArrayList<>();
        } else {
            this.itemList.clear();
        }
        for (String title : itemList) {
            CheckData data = new CheckData(title);
            this.itemList.add(data);
        }
    }

    /**
     * Pairs messages with items by index; extra messages are ignored, and items beyond the message
     * list keep their current message.
     */
    public void configItemMsgList(List<String> itemMsgList) {
        if (itemList != null && itemMsgList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                CheckData data = itemList.get(i);
                if (i < itemMsgList.size()) {
                    data.setMessage(itemMsgList.get(i));
                }
            }
        }
    }

    public HashMap<Integer, String> getResultList() {
        return resultList;
    }

    /**
     * Returns true when no other-row entry is stored, or when the stored text has 1 to 500
     * characters; it returns false for empty text or text over 500 characters.
     */
    public boolean isOtherOverMaxLength() {
        boolean isOther = true;
        if (resultList.containsKey(otherIndex)) {
            String result = resultList.get(otherIndex);
            isOther = !TextUtils.isEmpty(result) && result.length() <= 500 ? true : !TextUtils.isEmpty(result) && result.length() <= 500;
        }
        return isOther;
    }

    @Override
    public void onChecked(int position, boolean isChecked, String msg) {
        // An empty message returns before anything changes, so neither the map nor the item's
        // checked flag is updated.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (isChecked) {
            resultList.put(position + 1, msg);
        } else {
            if (resultList != null) {
                resultList.remove(position + 1);
            }
        }
        CheckData checkData = itemList.get(position);
        checkData.setChecked(isChecked);
        itemList.set(position, checkData);
        // Only the other row triggers a full adapter refresh; because otherIndex is one-based, an
        // otherIndex of 4 matches position 3.
        if (position == otherIndex - 1) {
            listAdapter.updateSource(itemList);
            listAdapter.notifyDataSetChanged();
        }
        if (onCheckResultListener != null) {
            // When a choice is required, reports whether at least one entry is stored; otherwise
            // it always reports true.
            if (isMustChecked) {
                onCheckResultListener.onResult(resultList != null && resultList.size() > 0);
            } else {
                onCheckResultListener.onResult(true);
            }
        }
    }

    public void setOnCheckResultListener(OnCheckResultListener onCheckResultListener) {
        this.onCheckResultListener = onCheckResultListener;
    }

    /**
     * Sets whether at least one choice is required; it does not set any row's checked state.
     */
    public void setChecked(boolean checked) {
        isMustChecked = checked;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public interface OnCheckResultListener {
        void onResult(boolean isChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of Integer.MAX_VALUE >> 2 fits within the MeasureSpec size bits and
        // lets the list measure all its rows, so it shows at full height inside a scrolling
        // parent.
        int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }

    @Override
    public void onOther(int position, String msg) {
        // Rewrites a stored "title(text)" entry from the part before the first parenthesis:
        // "Other(abc)" with msg "xyz" becomes "Other(xyz)", and with an empty msg it becomes
        // "Other". Entries without "(" and rows not yet stored are left unchanged.
        if (resultList.containsKey(position + 1)) {
            String result = resultList.get(position + 1);
            try {
                if (!TextUtils.isEmpty(result)) {
                    String[] results = result.split("\\(");
                    if (results.length > 1) {
                        if (TextUtils.isEmpty(msg)) {
                            resultList.put(position + 1, results[0]);
                        } else {
                            result = results[0] + "(" + msg + ")";
                            resultList.put(position + 1, result);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
