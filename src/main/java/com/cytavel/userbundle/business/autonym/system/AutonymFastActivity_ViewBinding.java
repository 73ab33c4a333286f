/*
 * Connects AutonymFastActivity's three view fields to views found by id in a source view, and
 * clears them again on unbind.
 */
package com.cytavel.userbundle.business.autonym.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class AutonymFastActivity_ViewBinding implements Unbinder {
  private AutonymFastActivity target;

  @UiThread
  public AutonymFastActivity_ViewBinding(AutonymFastActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws at bind time instead of
    // leaving a null field.
    target.alipayLl = Utils.findRequiredViewAsType(source, R.id.alipay_ll, "field 'alipayLl'", LinearLayout.class);
    target.manuallyTvView = Utils.findRequiredViewAsType(source, R.id.manually_tv, "field 'manuallyTvView'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AutonymFastActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayLl = null;
    target.manuallyTvView = null;
    target.subtitleTv = null;
  }
}
