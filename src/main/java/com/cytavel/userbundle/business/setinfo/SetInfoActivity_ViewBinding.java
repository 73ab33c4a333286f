/*
 * Binds SetInfoActivity's annotated fields and click handlers to views found in a source view, and
 * undoes this in unbind. The constructor looks up each required view, casts it into the target
 * field and attaches debouncing click listeners that call the target's handlers. The nickname text
 * and the edit icon both call onChangeNickName. References to the clickable views are kept so
 * unbind can detach their listeners.
 */
package com.cytavel.userbundle.business.setinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class SetInfoActivity_ViewBinding implements Unbinder {
  private SetInfoActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners.
   */
  private View nickNameView;
  private View editView;
  private View headImageRow;
  private View phoneRow;

  @UiThread
  public SetInfoActivity_ViewBinding(SetInfoActivity target, View source) {
    this.target = target;

    // The required-view lookups throw when the id is missing from source, using the description
    // string to name the field or method.
    target.headImgView = Utils.findRequiredViewAsType(source,
        R.id.view_person_headimg, "field 'headImgView'", ImageView.class);
    View view;
    // The nickname view is both a field and a click source, so it is found once and then cast with
    // castView.
    view = Utils.findRequiredView(source,
        R.id.setinfo_nickname_tv, "field 'nickNameTxtView' and method 'onChangeNickName'");
    target.nickNameTxtView = Utils.castView(view,
        R.id.setinfo_nickname_tv, "field 'nickNameTxtView'", TextView.class);
    nickNameView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChangeNickName();
      }
    });
    target.phoneTxtView = Utils.findRequiredViewAsType(source,
        R.id.setinfo_phone_tv, "field 'phoneTxtView'", TextView.class);
    target.autonymTxtView = Utils.findRequiredViewAsType(source,
        R.id.setinfo_autonym_tv, "field 'autonymTxtView'", TextView.class);
    target.timeTxtView = Utils.findRequiredViewAsType(source,
        R.id.setinfo_registertime_tv, "field 'timeTxtView'", TextView.class);
    target.setinfo_stucertLl = Utils.findRequiredViewAsType(source,
        R.id.setinfo_stucert_ll, "field 'setinfo_stucertLl'", LinearLayout.class);
    target.stuCertTxtView = Utils.findRequiredViewAsType(source,
        R.id.setinfo_stucert_tv, "field 'stuCertTxtView'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.person_headimg_rl, "method 'changeUserHeadImage'");
    headImageRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.changeUserHeadImage();
      }
    });
    view = Utils.findRequiredView(source,
        R.id.setinfo_phone_ll, "method 'onChangeMobile'");
    phoneRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChangeMobile();
      }
    });
    view = Utils.findRequiredView(source,
        R.id.edit_iv, "method 'onChangeNickName'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChangeNickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    SetInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headImgView = null;
    target.nickNameTxtView = null;
    target.phoneTxtView = null;
    target.autonymTxtView = null;
    target.timeTxtView = null;
    target.setinfo_stucertLl = null;
    target.stuCertTxtView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    headImageRow.setOnClickListener(null);
    headImageRow = null;
    phoneRow.setOnClickListener(null);
    phoneRow = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
