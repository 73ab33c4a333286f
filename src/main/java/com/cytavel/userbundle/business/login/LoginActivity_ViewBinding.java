/*
 * Wires LoginActivity's layout to its fields and handlers. The constructor looks up each view by
 * id, stores it in the activity field where one exists, and attaches a text watcher or click
 * listener that calls the matching activity method. It keeps its own reference to every view that
 * got a listener, and unbind reverses all of this; a second call to unbind throws.
 */
package com.cytavel.userbundle.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a repeated call is detected.
   */
  private LoginActivity target;

  private View viewEditClearIv;

  private View viewMobilePhoneEdt;

  /**
   * Kept so that unbind removes exactly this watcher from the phone field.
   */
  private TextWatcher mobilePhoneEdtTextWatcher;

  private View viewMobileCodeSubmitTv;

  private View viewLoginCloseIv;

  private View viewRentalAgreementTv;

  private View viewInformationServiceAgreementTv;

  private View viewLoginAliTv;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.mobile_phone_edt, "field 'mobilePhoneEdt' and method 'onTextChanged'");
    target.mobilePhoneEdt = Utils.castView(view, R.id.mobile_phone_edt, "field 'mobilePhoneEdt'", EditText.class);
    viewMobilePhoneEdt = view;
    // Only afterTextChanged forwards to the activity, matching its AFTER_TEXT_CHANGED callback;
    // the other two callbacks do nothing.
    mobilePhoneEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(mobilePhoneEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_clear_iv, "field 'editClearIv' and method 'onEditClear'");
    target.editClearIv = Utils.castView(view, R.id.edit_clear_iv, "field 'editClearIv'", ImageView.class);
    viewEditClearIv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_code_submit_tv, "field 'mobileCodeSubmitTv' and method 'onCodeSubmit'");
    target.mobileCodeSubmitTv = Utils.castView(view, R.id.mobile_code_submit_tv, "field 'mobileCodeSubmitTv'", TextView.class);
    viewMobileCodeSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeSubmit();
      }
    });
    // The close, agreement and Alipay views have no activity field, so only this local reference
    // lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.login_close_iv, "method 'onClose'");
    viewLoginCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_agreement_tv, "method 'onGotoRentalAgreement'");
    viewRentalAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoRentalAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_service_agreement_tv, "method 'onGotoInformationServiceAgreement'");
    viewInformationServiceAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoInformationServiceAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ali_tv, "method 'onAliLogin'");
    viewLoginAliTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is copied to a local and the field is nulled before clearing, so any later call
    // hits this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first. Then the watcher and each click listener are removed
    // from their views, so no view keeps a handler that calls into the activity.
    target.mobilePhoneEdt = null;
    target.editClearIv = null;
    target.mobileCodeSubmitTv = null;

    ((TextView) viewMobilePhoneEdt).removeTextChangedListener(mobilePhoneEdtTextWatcher);
    mobilePhoneEdtTextWatcher = null;
    viewMobilePhoneEdt = null;
    viewEditClearIv.setOnClickListener(null);
    viewEditClearIv = null;
    viewMobileCodeSubmitTv.setOnClickListener(null);
    viewMobileCodeSubmitTv = null;
    viewLoginCloseIv.setOnClickListener(null);
    viewLoginCloseIv = null;
    viewRentalAgreementTv.setOnClickListener(null);
    viewRentalAgreementTv = null;
    viewInformationServiceAgreementTv.setOnClickListener(null);
    viewInformationServiceAgreementTv = null;
    viewLoginAliTv.setOnClickListener(null);
    viewLoginAliTv = null;
  }
}
