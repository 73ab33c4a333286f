/*
 * Binds the upload-picture activity's views by id into the activity's fields and sends clicks on
 * the two card image views to the activity's handlers through debounced listeners. The constructor
 * looks up each view from the given root and fails if a view is missing or has the wrong type.
 * Unbind clears the activity's fields and detaches both click listeners. It works only once: the
 * target is nulled on the first call, so a second call throws.
 */
package com.cytavel.userbundle.business.autonym.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 个人认证图片上传页面的视图绑定
 */

public class AutonymUploadPictureActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, which is what makes a
   * second unbind throw.
   */
  private AutonymUploadPictureActivity target;

  /**
   * Kept so that unbind can still remove the front card click listener after the activity's own
   * field has been nulled.
   */
  private View frontCardNoView;

  private View handCardNoView;

  @UiThread
  public AutonymUploadPictureActivity_ViewBinding(final AutonymUploadPictureActivity target,
      View source) {
    this.target = target;

    View view;
    target.addFrontImgView = Utils.findRequiredViewAsType(source, R.id.add_front_img, "field 'addFrontImgView'", ImageView.class);
    target.addFrontTv = Utils.findRequiredViewAsType(source, R.id.add_front_tv, "field 'addFrontTv'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given
    // the click listener; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.person_front_cardno_img, "field 'frontImgVeiw' and method 'onFrontCarNoClick'");
    target.frontImgVeiw = Utils.castView(view, R.id.person_front_cardno_img, "field 'frontImgVeiw'", RoundedImageView.class);
    frontCardNoView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontCarNoClick();
      }
    });
    target.addHandImgView = Utils.findRequiredViewAsType(source, R.id.add_hand_img, "field 'addHandImgView'", ImageView.class);
    target.addHandTv = Utils.findRequiredViewAsType(source, R.id.add_hand_tv, "field 'addHandTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_hand_cardno_img, "field 'handImgView' and method 'onHandCarNoClick'");
    target.handImgView = Utils.castView(view, R.id.person_hand_cardno_img, "field 'handImgView'", RoundedImageView.class);
    handCardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandCarNoClick();
      }
    });
    target.confirmTvView = Utils.findRequiredViewAsType(source, R.id.autonym_confirm_tv, "field 'confirmTvView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutonymUploadPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFrontImgView = null;
    target.addFrontTv = null;
    target.frontImgVeiw = null;
    target.addHandImgView = null;
    target.addHandTv = null;
    target.handImgView = null;
    target.confirmTvView = null;

    // Listeners are removed through this binding's own view references, so the views stop holding
    // anonymous listeners that point back at the activity.
    frontCardNoView.setOnClickListener(null);
    frontCardNoView = null;
    handCardNoView.setOnClickListener(null);
    handCardNoView = null;
  }
}
