/*
 * Shows a dialog with a title, a QR code image and a close button, 65% of the screen wide. Callers
 * chain setQRCode and setTitle before the dialog is first shown, because onCreate reads those
 * stored strings only when it builds the view. By contrast, setQRCodeImg and setTitleTv write
 * straight to the bound views and do nothing until those views exist. ButterKnife binds the views,
 * and onDetachedFromWindow releases the binding.
 */
package com.cytavel.userbundle.business.coupon.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.util.QrCodeUtil;

public class QRCodeDialog extends Dialog
{
	@BindView(R.id.title_tv)
	TextView mTitleTv;
	@BindView(R.id.qr_code_iv)
	ImageView mQRCodeIv;
	private Unbinder mUnbinder;
	private String mTitle;
	private String mQRCode;

	public QRCodeDialog(@NonNull Context context)
	{
		this(context, R.style.loadingdialog);
	}

	public QRCodeDialog(@NonNull Context context, int themeResId)
	{
		super(context, themeResId);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Binds only when no binding is held and the window already has its decor view, as when a
		// dialog whose binding was cleared on detach is attached again.
		if (mUnbinder == null && getWindow().peekDecorView() != null)
		{
			mUnbinder = ButterKnife.bind(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_dialog_coupon_qrcode);
		mUnbinder = ButterKnife.bind(this);
		if (!TextUtils.isEmpty(mTitle))
		{
			mTitleTv.setText(mTitle);
		}

		if (!TextUtils.isEmpty(mQRCode))
		{
			// Encodes the string into a square bitmap whose side is 120 dp converted to pixels; a
			// null result leaves the image view as the layout set it.
			Bitmap qrCode = QrCodeUtil.createQrCode(mQRCode, DisplayHelper.dp2px(getContext(), 120.0f));
			if (qrCode != null)
			{
				mQRCodeIv.setImageBitmap(qrCode);
			}
		}
		// On a screen 1080 pixels wide this is (int)(1080 × 0.65) = 702 pixels, with the height
		// following the content.
		int width = (int) (DisplayHelper.getScreenSize(getContext()).x * 0.65f);
		getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (mUnbinder != null)
		{
			mUnbinder.unbind();
			mUnbinder = null;
		}
	}

	@OnClick(R.id.close_iv)
	public void onViewClicked()
	{
		if (isShowing())
		{
			dismiss();
		}
	}

	public QRCodeDialog setQRCode(String qrCode)
	{
		this.mQRCode = qrCode;
		return this;
	}

	public QRCodeDialog setQRCodeImg(@DrawableRes int res)
	{
		if(mQRCodeIv!=null)
		{
			mQRCodeIv.setImageResource(res);
		}
		return this;
	}

	/**
	 * Only stores the text, which reaches the title view in onCreate, so calling this on a dialog
	 * already created changes nothing on screen; setTitleTv writes to the view directly.
	 */
	public QRCodeDialog setTitle(String title)
	{
		mTitle = title;
		return this;
	}

	public QRCodeDialog setTitleTv(String title)
	{
		if(mTitleTv!=null)
		{
			mTitleTv.setText(title);
		}
		return this;
	}
}
