/*
 * Connects AutonymResultActivity's view fields and its re-upload click handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. Clicks on the re-upload view go to onFialReset. unbind
 * may run only once.
 */
package com.cytavel.userbundle.business.autonym.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class AutonymResultActivity_ViewBinding implements Unbinder {
  private AutonymResultActivity target;

  private View reuploadView;

  @UiThread
  public AutonymResultActivity_ViewBinding(AutonymResultActivity target, View source) {
    this.target = target;

    View view;
    target.resultImgView = Utils.findRequiredViewAsType(source, R.id.autonym_result_img, "field 'resultImgView'", ImageView.class);
    target.resultTxtView = Utils.findRequiredViewAsType(source, R.id.autonym_result_tv, "field 'resultTxtView'", TextView.class);
    target.reasonTxtView = Utils.findRequiredViewAsType(source, R.id.autonym_result_reason_tv, "field 'reasonTxtView'", TextView.class);
    // The re-upload view is looked up once, used for both the field and the click listener, and
    // kept in reuploadView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.reupload_tv, "field 'reuploadTxtView' and method 'onFialReset'");
    target.reuploadTxtView = Utils.castView(view, R.id.reupload_tv, "field 'reuploadTxtView'", TextView.class);
    reuploadView = view;
    // The debouncing listener filters out rapid repeated clicks before calling onFialReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onFialReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutonymResultActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImgView = null;
    target.resultTxtView = null;
    target.reasonTxtView = null;
    target.reuploadTxtView = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    reuploadView.setOnClickListener(null);
    reuploadView = null;
  }
}
