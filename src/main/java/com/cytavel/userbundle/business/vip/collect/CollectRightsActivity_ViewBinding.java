/*
 * Wires CollectRightsActivity to its layout. The constructor looks up the submit TextView and the
 * input view in the given root, stores them in the activity's fields and routes submit clicks to
 * the activity's submit method; unbind undoes all of it.
 */
package com.cytavel.userbundle.business.vip.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.vip.collect.view.InputLongerContentView;

public class CollectRightsActivity_ViewBinding implements Unbinder {
  private CollectRightsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View submitView;

  @UiThread
  public CollectRightsActivity_ViewBinding(CollectRightsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks R.id.submit; the message names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitTextView' and method 'submit'");
    target.mSubmitTextView = Utils.castView(view, R.id.submit, "field 'mSubmitTextView'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released, which limits duplicate submit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.mInputLongerContentView = Utils.findRequiredViewAsType(source, R.id.input_contentView, "field 'mInputLongerContentView'", InputLongerContentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectRightsActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitTextView = null;
    target.mInputLongerContentView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
