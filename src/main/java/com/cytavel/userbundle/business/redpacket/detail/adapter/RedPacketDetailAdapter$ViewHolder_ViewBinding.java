/*
 * Fills the four TextView fields of a RedPacketDetailAdapter row holder from that row's view, and
 * clears them again on unbind. Each lookup fails if its id is absent from the row or is not a
 * TextView, and unbind may run only once per binding.
 */
package com.cytavel.userbundle.business.redpacket.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RedPacketDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketDetailAdapter.ViewHolder target;

  @UiThread
  public RedPacketDetailAdapter$ViewHolder_ViewBinding(RedPacketDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids must exist in the user_item_redpacket_detail layout that the adapter inflates for
    // each row.
    target.bikeNoTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_bikeno, "field 'bikeNoTxtView'", TextView.class);
    target.typeTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_type, "field 'typeTxtView'", TextView.class);
    target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_price, "field 'priceTxtView'", TextView.class);
    target.timeTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_time, "field 'timeTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDetailAdapter.ViewHolder target = this.target;
    // Guards against a double unbind; the holder's fields stay null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bikeNoTxtView = null;
    target.typeTxtView = null;
    target.priceTxtView = null;
    target.timeTxtView = null;
  }
}
