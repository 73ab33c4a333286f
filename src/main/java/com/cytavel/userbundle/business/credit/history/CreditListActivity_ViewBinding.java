/*
 * Binds CreditListActivity's refresh layout, list view and empty-state text from the given root
 * view into its fields, throwing if any required view is missing or has the wrong type. unbind
 * sets those fields to null and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.cytavel.userbundle.business.credit.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class CreditListActivity_ViewBinding implements Unbinder
{
	private CreditListActivity target;

	@UiThread
	public CreditListActivity_ViewBinding(CreditListActivity target, View source)
	{
		this.target = target;

		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_refresh_srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.credit_list, "field 'listView'", ListView.class);
		target.emptyTxtView = Utils.findRequiredViewAsType(source, R.id.detail_empty_tv, "field 'emptyTxtView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CreditListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.listView = null;
		target.emptyTxtView = null;
	}
}
