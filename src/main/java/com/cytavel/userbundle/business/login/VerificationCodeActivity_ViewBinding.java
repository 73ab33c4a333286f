/*
 * Connects VerificationCodeActivity's layout views to its fields and click handlers, then releases
 * them in unbind, which throws if called twice. The phone label and the input group get fields
 * only. Resend is both a field and a click target, while back and voice are click targets only.
 */
package com.cytavel.userbundle.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.login.view.InputEditTextGroup;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View viewResendTv;

  private View viewCaptchaBackIv;

  private View viewVoiceTv;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; no listener is attached, so no separate
    // view reference is kept.
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.captchaInputEditTextGroup = Utils.findRequiredViewAsType(source, R.id.captcha_input_edittext_group, "field 'captchaInputEditTextGroup'", InputEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.resend_tv, "field 'resendTv' and method 'onResendVerificationCode'");
    target.resendTv = Utils.castView(view, R.id.resend_tv, "field 'resendTv'", TextView.class);
    viewResendTv = view;
    // Resend taps reach onResendVerificationCode through a debounced listener, so one tap cannot
    // start two countdowns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.captcha_back_iv, "method 'onCaptchaBack'");
    viewCaptchaBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptchaBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_tv, "method 'onSendVoiceCode'");
    viewVoiceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVoiceCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's countdown guards check this null resendTv to drop posts that arrive
    // afterwards.
    target.telTv = null;
    target.captchaInputEditTextGroup = null;
    target.resendTv = null;

    // Each stored view loses its listener, so it no longer calls into the activity.
    viewResendTv.setOnClickListener(null);
    viewResendTv = null;
    viewCaptchaBackIv.setOnClickListener(null);
    viewCaptchaBackIv = null;
    viewVoiceTv.setOnClickListener(null);
    viewVoiceTv = null;
  }
}
