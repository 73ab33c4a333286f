/*
 * Connects a QRCodeDialog to its views. It finds the title view, the QR image view and the close
 * button in the dialog's decor view or a given root, writes them into the dialog's fields, and
 * routes close clicks through a debouncing listener to onViewClicked. unbind reverses this once; a
 * second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.coupon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class QRCodeDialog_ViewBinding implements Unbinder
{
	private QRCodeDialog target;

	private View closeView;

	@UiThread
	public QRCodeDialog_ViewBinding(QRCodeDialog target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source)
	{
		this.target = target;

		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
		target.mQRCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'mQRCodeIv'", ImageView.class);
		// The close view is kept so that unbind can detach its click listener.
		closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
		closeView.setOnClickListener(new DebouncingOnClickListener()
		{
			public void doClick(View v)
			{
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		QRCodeDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTv = null;
		target.mQRCodeIv = null;

		closeView.setOnClickListener(null);
		closeView = null;
	}
}
