/*
 * Binds an ImageCaptchaView to its inflated layout. It fills the target's input group and image
 * fields by id, and hooks debounced close and refresh clicks to the target's handler methods.
 * unbind clears these fields and listeners and throws if it is called a second time.
 */
package com.cytavel.userbundle.business.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.InputGroup;
import com.cytavel.userbundle.R;

public class ImageCaptchaView_ViewBinding implements Unbinder {
  private ImageCaptchaView target;

  private View closeView;

  private View refreshView;

  @UiThread
  public ImageCaptchaView_ViewBinding(ImageCaptchaView view) {
    // The target view is also used as the root for the lookups.
    this(view, view);
  }

  @UiThread
  public ImageCaptchaView_ViewBinding(final ImageCaptchaView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not of the expected type. The
    // string identifies the member in that error.
    target.captchaInputGroup = Utils.findRequiredViewAsType(source, R.id.captcha_input_group, "field 'captchaInputGroup'", InputGroup.class);
    target.captchaImgView = Utils.findRequiredViewAsType(source, R.id.captcha_img, "field 'captchaImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.captcha_close, "method 'onCaptchaClose'");
    closeView = view;
    // The debouncing listener keeps quick repeated taps from firing the handler multiple times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptchaClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.captcha_refresh, "method 'onCaptchaRefresh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptchaRefresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCaptchaView target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captchaInputGroup = null;
    target.captchaImgView = null;

    // The listeners are removed before the references are cleared, so the views no longer reach
    // the unbound target.
    closeView.setOnClickListener(null);
    closeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
