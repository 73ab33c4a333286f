package com.cytavel.userbundle.business.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

/**
 * ButterKnife binder for InvitePhoneContactActivity. The constructor finds the pull list, the
 * empty-state container and its text view in the source view and writes them into the activity's
 * fields, throwing if a required view is missing or of the wrong type. unbind may run once: it
 * drops the target reference first and nulls the three fields, and a second call throws
 * IllegalStateException.
 */
public class InvitePhoneContactActivity_ViewBinding implements Unbinder {
  private InvitePhoneContactActivity target;

  @UiThread
  public InvitePhoneContactActivity_ViewBinding(InvitePhoneContactActivity target, View source) {
    this.target = target;

    target.mPhoneContactsListView = Utils.findRequiredViewAsType(source, R.id.phone_contacts_listview, "field 'mPhoneContactsListView'", PullListView.class);
    target.mContactsEmptyView = Utils.findRequiredView(source, R.id.contacts_empty_view, "field 'mContactsEmptyView'");
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePhoneContactActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhoneContactsListView = null;
    target.mContactsEmptyView = null;
    target.mEmptyTv = null;
  }
}
