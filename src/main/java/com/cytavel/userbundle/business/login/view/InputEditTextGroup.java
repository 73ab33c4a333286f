/*
 * Collects a short code through four single-character EditText fields inflated from a layout,
 * keeping the typed characters in mInputString. Each field's text watcher passes non-empty text to
 * add, and the new length decides which field is focusable and focused, so input moves from the
 * first field to the fourth. The delete key goes through MyKeyListener to remove, which empties
 * the last filled field, moves focus back to it and drops the last character. The fourth field's
 * watcher also calls onInputFinishedListener once four characters are held.
 */
package com.cytavel.userbundle.business.login.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cytavel.userbundle.R;

/**
 * 4个键盘输入框正在输入的字符串
 */
public class InputEditTextGroup extends LinearLayout {
    /**
     * Characters accepted so far, one per filled field; its length decides which field is active
     * in add and remove.
     */
    private StringBuilder mInputString;
    private Context context;
    private EditText firstEt;
    private EditText secondEt;
    private EditText thirdEt;
    private EditText forthEt;
    private OnInputFinishedListener onInputFinishedListener;


    public InputEditTextGroup(Context context) {
        super(context);
        init(context, null);
    }


    public InputEditTextGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public InputEditTextGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Makes the field unreachable by touch and focus and drops any focus it holds, so keys reach
     * only the active field.
     */
    private void editInvalid(EditText editText) {
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
    }

    /**
     * Focusability is switched on before requestFocus, since a view that cannot take focus does
     * not receive it.
     */
    private void editValid(EditText editText) {
        editText.setClickable(true);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflated without a parent and then added with match-parent params, so the inflated group
        // fills this layout.
        View inflate = inflate(context, R.layout.user_view_input_edit_group, null);
        firstEt = (EditText) inflate.findViewById(R.id.first_et);
        secondEt = (EditText) inflate.findViewById(R.id.second_et);
        thirdEt = (EditText) inflate.findViewById(R.id.third_et);
        forthEt = (EditText) inflate.findViewById(R.id.forth_et);
        mInputString = new StringBuilder();
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(inflate, layoutParams);
        initEvent();
    }


    private void initEvent() {

        firstEt.setOnKeyListener(new MyKeyListener());
        secondEt.setOnKeyListener(new MyKeyListener());
        thirdEt.setOnKeyListener(new MyKeyListener());
        forthEt.setOnKeyListener(new MyKeyListener());

        firstEt.addTextChangedListener(new MyTextTextWatcher());
        secondEt.addTextChangedListener(new MyTextTextWatcher());
        thirdEt.addTextChangedListener(new MyTextTextWatcher());
        // The fourth field adds the completion check on top of the plain append done by the other
        // three watchers.
        forthEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so the setText("") calls in remove and clearInputString
                // append nothing.
                if (!TextUtils.isEmpty(s.toString())) {
                    add(s.toString());
                }
                // Checked after add, so the listener sees all four characters: with "1", "2", "3"
                // held, typing "4" here makes the length 4 and passes "1234".
                if (null != onInputFinishedListener
                        && null != mInputString
                        && mInputString.toString().length() == 4
                        && !TextUtils.isEmpty(s.toString())) {
                    onInputFinishedListener.onInputFinished(mInputString.toString());
                }

            }
        });

    }

    public void active() {
        editValid(firstEt);
        editInvalid(secondEt);
        editInvalid(thirdEt);
        editInvalid(forthEt);

        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // calling this with the keyboard up can close it.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void add(String input) {
        if (null == mInputString)
            return;

        // Appends first, then enables only the field after the last filled one; at length 4 the
        // fourth field stays active because no field follows it.
        if (mInputString.length() < 5) {
            mInputString.append(input);
            if (mInputString.length() == 1) {
                editInvalid(firstEt);
                editValid(secondEt);
                editInvalid(thirdEt);
                editInvalid(forthEt);
            } else if (mInputString.length() == 2) {
                editInvalid(firstEt);
                editInvalid(secondEt);
                editValid(thirdEt);
                editInvalid(forthEt);
            } else if (mInputString.length() == 3) {
                editInvalid(firstEt);
                editInvalid(secondEt);
                editInvalid(thirdEt);
                editValid(forthEt);
            } else if (mInputString.length() == 4) {
                editInvalid(firstEt);
                editInvalid(secondEt);
                editInvalid(thirdEt);
                editValid(forthEt);
            }
        }
    }

    public void clearInputString() {
        // The buffer is emptied before the fields are cleared, and the watchers ignore the empty
        // text, so nothing is added back.
        mInputString.setLength(0);
        firstEt.setText("");
        secondEt.setText("");
        thirdEt.setText("");
        forthEt.setText("");
        editValid(firstEt);
        editInvalid(secondEt);
        editInvalid(thirdEt);
        editInvalid(forthEt);
    }

    public String getText() {
        return mInputString == null ? null : mInputString.toString();
    }

    public void inactive() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for this view's window without changing which field holds focus.
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);

    }

    public void remove() {
        if (null == mInputString || mInputString.length() <= 0)
            return;
        // At length n the focused field is the empty one after field n, so field n is cleared and
        // focused: with "12" held the third field is active, and this empties the second and
        // returns focus to it.
        if (mInputString.length() == 1) {
            firstEt.setText("");
            editValid(firstEt);
            editInvalid(secondEt);
            editInvalid(thirdEt);
            editInvalid(forthEt);
        } else if (mInputString.length() == 2) {
            secondEt.setText("");
            editInvalid(firstEt);
            editValid(secondEt);
            editInvalid(thirdEt);
            editInvalid(forthEt);
        } else if (mInputString.length() == 3) {
            thirdEt.setText("");
            editInvalid(firstEt);
            editInvalid(secondEt);
            editValid(thirdEt);
            editInvalid(forthEt);
        } else if (mInputString.length() == 4) {
            forthEt.setText("");
            editInvalid(firstEt);
            editInvalid(secondEt);
            editInvalid(thirdEt);
            editValid(forthEt);
        }
        // The character is dropped after the fields are updated; the empty text set above is
        // ignored by the watchers.
        mInputString.deleteCharAt(mInputString.length() - 1);
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String inputText);
    }

    class MyKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of the delete key is handled and consumed, so the field's own
            // delete does not also run; other keys go to default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        remove();
                        return true;
                }
            }
            return false;
        }

    }


    class MyTextTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Appends the whole field text, which for a one-character field is the typed
            // character.
            if (!TextUtils.isEmpty(s.toString())) {
                add(s.toString());
            }
        }
    }

}
