/*
 * A compound view that pairs a code input field with a submit button, inflated from a layout into
 * this LinearLayout. A click on the button, filtered through NoDoubleClickListener, reads the
 * current text and hands it to the registered listener, if any. The nested Builder collects an
 * optional button text, hint and listener and applies only the non-null ones after construction,
 * so the layout's own defaults stay in place otherwise.
 */
package com.cytavel.userbundle.business.exchange;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;

public class InputCodeSubmitView extends LinearLayout {
    private TextView submitButton;
    private EditText inputEdit;
    private OnSubmitListener listener;

    /**
     * Setters return the builder for chaining; each build() call creates a new view with the
     * values held at that moment.
     */
    public static class Builder {
        private String submitText;
        private String inputHint;
        private OnSubmitListener listener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSubmitListener(OnSubmitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public InputCodeSubmitView build() {
            InputCodeSubmitView view = new InputCodeSubmitView(context);
            if (submitText != null) {
                view.setSubmitBtnText(submitText);
            }
            if (inputHint != null) {
                view.setInputHintText(inputHint);
            }
            if (listener != null) {
                view.setOnSubmitListener(listener);
            }
            return view;
        }

        public Builder setInputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }
    }

    public InputCodeSubmitView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // per instance.
        this(context, null);
    }

    public InputCodeSubmitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCodeSubmitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with this as the root attaches the layout directly, so the child views are
        // looked up on the returned root, which is this view.
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_exchange_view, this);
        submitButton = view.findViewById(R.id.exchange_submit_tv);
        inputEdit = view.findViewById(R.id.input_exchange_code_edt);
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The listener is read at click time, so one set after construction still receives
                // submits; with none set, clicks do nothing.
                if (listener != null) {
                    listener.onSubmit(getInputTxt());
                }
            }
        });
    }

    /**
     * Returns the raw text, untrimmed and possibly empty; any checking is left to the listener.
     */
    private String getInputTxt() {
        return inputEdit.getText().toString();
    }

    public void clearInput() {
        inputEdit.setText("");
    }

    public void setInputHintText(@StringRes int resId) {
        inputEdit.setHint(resId);
    }

    public void setInputHintText(String str) {
        inputEdit.setHint(str);
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setSubmitBtnText(@StringRes int resId) {
        submitButton.setText(resId);
    }


    public void setSubmitBtnText(String str) {
        submitButton.setText(str);
    }

    public interface OnSubmitListener {
        void onSubmit(String txt);
    }
}
