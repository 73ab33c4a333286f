/*
 * Butter Knife view binding for the point-history row holder: the constructor looks up the three
 * TextViews by id on the inflated row and stores them in the holder's fields, and unbind nulls
 * them again so the holder no longer keeps those views.
 */
package com.cytavel.userbundle.business.hellobi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class HelloBiHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelloBiHistoryAdapter.ViewHolder target;

  @UiThread
  public HelloBiHistoryAdapter$ViewHolder_ViewBinding(HelloBiHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids fails here, with the
    // quoted field name in the error, rather than later at bind time.
    target.typeTxtView = Utils.findRequiredViewAsType(source, R.id.item_hellobi_type, "field 'typeTxtView'", TextView.class);
    target.timeTxtView = Utils.findRequiredViewAsType(source, R.id.item_hellobi_time, "field 'timeTxtView'", TextView.class);
    target.countTxtView = Utils.findRequiredViewAsType(source, R.id.item_hellobi_count, "field 'countTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloBiHistoryAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTxtView = null;
    target.timeTxtView = null;
    target.countTxtView = null;
  }
}
