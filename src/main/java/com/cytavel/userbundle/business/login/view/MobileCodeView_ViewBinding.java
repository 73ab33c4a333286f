/*
 * Connects MobileCodeView's fields and handler methods to the views in its inflated layout;
 * ButterKnife.bind(this) in the view reaches this class through its two-argument constructor. The
 * constructor looks up each id under source and assigns the typed view to the target's field. It
 * attaches a TextWatcher to each of the three edit fields that calls onTextChanged after every
 * change, and a debounced click listener to each of the three buttons. It keeps every listened
 * source view and watcher so that unbind can detach them after clearing the target's fields.
 */
package com.cytavel.userbundle.business.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class MobileCodeView_ViewBinding implements Unbinder {
  /**
   * unbind clears this reference, and null marks the bindings as already released.
   */
  private MobileCodeView target;

  /**
   * Views with listeners are kept here because unbind nulls the target's fields before it detaches
   * the listeners.
   */
  private View mobileEdtSource;
  private TextWatcher mobileEdtWatcher;
  private View codeEdtSource;
  private TextWatcher codeEdtWatcher;
  private View codeTxtSource;
  private View submitTxtSource;
  private View voiceCodeSource;
  private View idCardEdtSource;
  private TextWatcher idCardEdtWatcher;

  @UiThread
  public MobileCodeView_ViewBinding(MobileCodeView target) {
    // Uses the view itself as the root for all id lookups.
    this(target, target);
  }

  @UiThread
  public MobileCodeView_ViewBinding(final MobileCodeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.mobile_phone_edt, "field 'mobileEdtView' and method 'onTextChanged'");
    target.mobileEdtView = Utils.castView(view, R.id.mobile_phone_edt, "field 'mobileEdtView'", EditText.class);
    mobileEdtSource = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on
    // onTextChanged. It fires for programmatic setText as well as for typing.
    mobileEdtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(mobileEdtWatcher);
    target.codeLltView = Utils.findRequiredViewAsType(source, R.id.mobile_code_llt, "field 'codeLltView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobile_code_edt, "field 'codeEdtView' and method 'onTextChanged'");
    target.codeEdtView = Utils.castView(view, R.id.mobile_code_edt, "field 'codeEdtView'", EditText.class);
    codeEdtSource = view;
    codeEdtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(codeEdtWatcher);
    view = Utils.findRequiredView(source, R.id.mobile_code_tv, "field 'codeTxtView' and method 'onCodeClick'");
    target.codeTxtView = Utils.castView(view, R.id.mobile_code_tv, "field 'codeTxtView'", TextView.class);
    codeTxtSource = view;
    // DebouncingOnClickListener ignores further clicks until the main loop runs again, so a fast
    // double tap calls onCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_code_submit_tv, "field 'submitTxtView' and method 'onMobileCodeSubmit'");
    target.submitTxtView = Utils.castView(view, R.id.mobile_code_submit_tv, "field 'submitTxtView'", TextView.class);
    submitTxtSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileCodeSubmit();
      }
    });
    // Rows without handlers need only a field assignment and no kept source view.
    target.voiceCodeLltView = Utils.findRequiredViewAsType(source, R.id.mobile_code_voice_llt, "field 'voiceCodeLltView'", LinearLayout.class);
    target.idCardLlView = Utils.findRequiredViewAsType(source, R.id.id_card_ll, "field 'idCardLlView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_card_edt, "field 'idCardEdtView' and method 'onTextChanged'");
    target.idCardEdtView = Utils.castView(view, R.id.id_card_edt, "field 'idCardEdtView'", EditText.class);
    idCardEdtSource = view;
    idCardEdtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(idCardEdtWatcher);
    // The voice button has no target field; only this handler and the kept source view refer to
    // it.
    view = Utils.findRequiredView(source, R.id.send_voice_code, "method 'onVoiceCodeClick'");
    voiceCodeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileCodeView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first; the listener removal below works through the saved
    // source views instead.
    target.mobileEdtView = null;
    target.codeLltView = null;
    target.codeEdtView = null;
    target.codeTxtView = null;
    target.submitTxtView = null;
    target.voiceCodeLltView = null;
    target.idCardLlView = null;
    target.idCardEdtView = null;

    ((TextView) mobileEdtSource).removeTextChangedListener(mobileEdtWatcher);
    mobileEdtWatcher = null;
    mobileEdtSource = null;
    ((TextView) codeEdtSource).removeTextChangedListener(codeEdtWatcher);
    codeEdtWatcher = null;
    codeEdtSource = null;
    codeTxtSource.setOnClickListener(null);
    codeTxtSource = null;
    submitTxtSource.setOnClickListener(null);
    submitTxtSource = null;
    ((TextView) idCardEdtSource).removeTextChangedListener(idCardEdtWatcher);
    idCardEdtWatcher = null;
    idCardEdtSource = null;
    voiceCodeSource.setOnClickListener(null);
    voiceCodeSource = null;
  }
}
