package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the framework's code input: one field of {@value #CODE_LENGTH} characters that
 * reports each change and, once full, the finished code.
 */
public class InputGroup extends LinearLayout {

  public static final int CODE_LENGTH = 4;

  public interface InputListener {
    void inputChanged(String inputCode);

    void inputFinish(String inputCode);
  }

  private final EditText input;
  private InputListener inputListener;

  public InputGroup(Context context) {
    this(context, null);
  }

  public InputGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    input = new EditText(context);
    input.setSingleLine();
    input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
    addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (inputListener == null) {
          return;
        }
        inputListener.inputChanged(s.toString());
        if (s.length() == CODE_LENGTH) {
          inputListener.inputFinish(s.toString());
        }
      }
    });
  }

  public void setInputListener(InputListener inputListener) {
    this.inputListener = inputListener;
  }

  /** Focuses the field and shows the keyboard. */
  public void active() {
    input.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public void clearInputCode() {
    input.setText(null);
  }
}
