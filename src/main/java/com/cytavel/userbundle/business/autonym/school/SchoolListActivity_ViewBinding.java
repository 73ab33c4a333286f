/*
 * Connects SchoolListActivity's list field to its view and routes item clicks on that list to
 * onItemClick. unbind clears both and may run only once.
 */
package com.cytavel.userbundle.business.autonym.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  private View schoolListSource;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.school_list_lv, "field 'schoolListView' and method 'onItemClick'");
    target.schoolListView = Utils.castView(view, R.id.school_list_lv, "field 'schoolListView'", PullListView.class);
    schoolListSource = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolListView = null;

    ((AdapterView<?>) schoolListSource).setOnItemClickListener(null);
    schoolListSource = null;
  }
}
