/*
 * Fills a credit list row holder's title, time and score text views from the row's root view,
 * throwing if any of them is missing or has another type. unbind clears the three fields and drops
 * its target, so a second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.credit.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class CreditListAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private CreditListAdapter.ViewHolder target;

	@UiThread
	public CreditListAdapter$ViewHolder_ViewBinding(CreditListAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.creditTitle = Utils.findRequiredViewAsType(source, R.id.credit_title, "field 'creditTitle'", TextView.class);
		target.creditTime = Utils.findRequiredViewAsType(source, R.id.credit_time, "field 'creditTime'", TextView.class);
		target.creditPointTV = Utils.findRequiredViewAsType(source, R.id.credit_point, "field 'creditPointTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CreditListAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.creditTitle = null;
		target.creditTime = null;
		target.creditPointTV = null;
	}
}
