/*
 * Fills the four text fields of a WalletDetailAdapter row holder from the inflated row view and
 * clears them on unbind. The adapter runs it through ButterKnife.bind for every holder it creates.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class WalletDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WalletDetailAdapter.ViewHolder target;

    @UiThread
    public WalletDetailAdapter$ViewHolder_ViewBinding(WalletDetailAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view that is not a TextView throws, with the
        // quoted field name in the message.
        target.resultTxtView =
                Utils.findRequiredViewAsType(source, R.id.item_detail_payresult, "field 'resultTxtView'", TextView.class);
        target.payTypeTxtView =
                Utils.findRequiredViewAsType(source, R.id.item_detail_paytype, "field 'payTypeTxtView'", TextView.class);
        target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_price, "field 'priceTxtView'", TextView.class);
        target.timeTxtView = Utils.findRequiredViewAsType(source, R.id.item_detail_time, "field 'timeTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDetailAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultTxtView = null;
        target.payTypeTxtView = null;
        target.priceTxtView = null;
        target.timeTxtView = null;
    }
}
