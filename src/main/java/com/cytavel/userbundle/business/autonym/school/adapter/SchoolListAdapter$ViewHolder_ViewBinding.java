/*
 * Binds a school list row holder to its name text view and later clears that link: the constructor
 * looks up the required view in the row and stores it on the holder, and unbind nulls it.
 */
package com.cytavel.userbundle.business.autonym.school.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class SchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.ViewHolder target;

  @UiThread
  public SchoolListAdapter$ViewHolder_ViewBinding(SchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.item_school_name_tv, "field 'nameTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxtView = null;
  }
}
