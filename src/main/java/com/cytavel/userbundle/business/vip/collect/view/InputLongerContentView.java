/*
 * Compound input view that inflates an EditText plus a counter TextView and reads a hint and a
 * maximum length from XML attributes. When the maximum is non-zero, it caps input at that length
 * and keeps the counter showing the current and maximum length as the text changes. With a maximum
 * of 0 the input is unlimited and the counter is hidden. Callers reach the EditText through
 * getInputTextView to add their own listeners.
 */
package com.cytavel.userbundle.business.vip.collect.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytavel.userbundle.R;

public class InputLongerContentView extends FrameLayout {

    private String mHintText;
    private View mContentView;
    private EditText mInputEditTextView;
    private TextView mHintLengthTv;
    /**
     * 最大输入的字符数
     */
    private int mMaxInputLength;

    public InputLongerContentView(@NonNull Context context) {
        this(context, null);
    }

    public InputLongerContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLongerContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true, the layout becomes a child of this view and inflate returns this
        // view, so the lookups below search the inflated layout.
        mContentView = LayoutInflater.from(context).inflate(R.layout.user_view_input_longer_content, this, true);
        mInputEditTextView = mContentView.findViewById(R.id.input_edt);
        mHintLengthTv = mContentView.findViewById(R.id.input_hint_text_length_tv);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.InputLongerContentView,defStyleAttr,0);
        mHintText = array.getString(R.styleable.InputLongerContentView_hint);
        // An absent attribute reads as 0, which the code treats as no limit.
        mMaxInputLength = array.getInteger(R.styleable.InputLongerContentView_maxInputLenght,0);
        // Recycle only after all reads; the array must not be used afterwards.
        array.recycle();

        if (mHintText != null) {
            mInputEditTextView.setHint(mHintText);
        }

        if (mMaxInputLength != 0) {
            // With a maximum of 200, typed or pasted text beyond 200 characters is cut off.
            mInputEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxInputLength)});
        } else {
            // An empty array replaces any filters already on the EditText, including one set by a
            // maxLength in the layout.
            mInputEditTextView.setFilters(new InputFilter[]{});
        }
        linkEditTvAndHintTv();
    }

    private void linkEditTvAndHintTv() {
        if (mMaxInputLength == 0) {
            mHintLengthTv.setVisibility(GONE);
            return;
        }
        // Shows the count once up front, since the watcher fires only on later edits.
        hintTextLength(mInputEditTextView.length());
        mInputEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int inputLength = editable.toString().length();
                hintTextLength(inputLength);
            }
        });
    }

    private void hintTextLength(int length) {
        // Empty input uses its own string resource, always formatted with 0 and the maximum.
        if (length == 0) {
            mHintLengthTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.str_input_content_zero), 0, mMaxInputLength)));
            return;
        }
        mHintLengthTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.str_input_content_percent), length, mMaxInputLength)));
    }

    public EditText getInputTextView() {
        return mInputEditTextView;
    }

}
