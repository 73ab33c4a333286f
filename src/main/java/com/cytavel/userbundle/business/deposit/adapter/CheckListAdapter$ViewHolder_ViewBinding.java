/*
 * Generated binding for a check-list row holder: it looks up six child views in the given row
 * view, storing each in the holder field of the same role, and unbind clears them again. Each
 * required lookup throws if the view is absent or, for typed lookups, of another type, so the row
 * layout must contain all six ids.
 */
package com.cytavel.userbundle.business.deposit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class CheckListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CheckListAdapter.ViewHolder target;

  @UiThread
  public CheckListAdapter$ViewHolder_ViewBinding(CheckListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.checkLltView = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.item_check_llt, "field 'checkLltView'", LinearLayout.class));
    target.checkBox = ((CheckBox)Utils.findRequiredViewAsType(source, R.id.item_check_cbx, "field 'checkBox'", CheckBox.class));
    target.title = ((TextView)Utils.findRequiredViewAsType(source, R.id.item_check_tv, "field 'title'", TextView.class));
    // splitView is kept as a plain View, so it uses the untyped lookup with no cast.
    target.splitView = Utils.findRequiredView(source, R.id.item_check_split, "field 'splitView'");
    target.otherEdtView = ((EditText)Utils.findRequiredViewAsType(source, R.id.item_check_edt, "field 'otherEdtView'", EditText.class));
    target.msgTxtView = ((TextView)Utils.findRequiredViewAsType(source, R.id.item_check_msg_tv, "field 'msgTxtView'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind()
  {
    CheckListAdapter.ViewHolder target = this.target;
    // Nulling target first makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkLltView = null;
    target.checkBox = null;
    target.title = null;
    target.splitView = null;
    target.otherEdtView = null;
    target.msgTxtView = null;
  }
}
