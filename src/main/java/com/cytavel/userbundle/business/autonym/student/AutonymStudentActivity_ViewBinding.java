/*
 * Connects AutonymStudentActivity's fields and handlers to views in the given source. The
 * constructor looks up each required view and stores it on the activity. It adds after-text
 * watchers on the card number and school views, both calling onTextChanged, and debounced click
 * listeners on the school view and both image views. unbind reverses this, using views it keeps in
 * its own fields.
 */
package com.cytavel.userbundle.business.autonym.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AutonymStudentActivity_ViewBinding implements Unbinder {
  /**
   * This field is null after unbind, and that is how a second unbind is detected.
   */
  private AutonymStudentActivity target;

  /**
   * The card number view and its watcher are kept so that unbind can remove exactly the watcher it
   * added.
   */
  private View cardNoEditView;

  private TextWatcher cardNoWatcher;

  /**
   * The school view carries both a click listener and a watcher, so unbind removes both.
   */
  private View schoolView;

  private TextWatcher schoolWatcher;

  private View frontImgView;

  private View handImgView;

  @UiThread
  public AutonymStudentActivity_ViewBinding(AutonymStudentActivity target, View source) {
    this.target = target;

    target.nameEdtView = Utils.findRequiredViewAsType(source, R.id.autonym_name_edt, "field 'nameEdtView'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.autonym_cardno_edt, "field 'cardNoEdtView' and method 'onTextChanged'");
    target.cardNoEdtView = Utils.castView(view, R.id.autonym_cardno_edt, "field 'cardNoEdtView'", EditText.class);
    cardNoEditView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity asks
    // for; the other two methods do nothing.
    cardNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(cardNoWatcher);
    view = Utils.findRequiredView(source, R.id.autonym_school_tv, "field 'schoolTxtView', method 'onSchoolChange', and method 'onTextChanged'");
    target.schoolTxtView = Utils.castView(view, R.id.autonym_school_tv, "field 'schoolTxtView'", TextView.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolChange();
      }
    });
    // The activity also sets this label's text in showSchoolName, so the watcher fires on those
    // programmatic changes, not just on user edits.
    schoolWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(schoolWatcher);
    // Both image views follow the same lookup, cast and click pattern; frontImgView here is this
    // class's View field, not the activity's field of the same name.
    view = Utils.findRequiredView(source, R.id.student_front_carno_img, "field 'frontImgView' and method 'onFrontCarNoClick'");
    target.frontImgView = Utils.castView(view, R.id.student_front_carno_img, "field 'frontImgView'", RoundedImageView.class);
    frontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontCarNoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.student_hand_carno_img, "field 'handImgView' and method 'onHandCarNoClick'");
    target.handImgView = Utils.castView(view, R.id.student_hand_carno_img, "field 'handImgView'", RoundedImageView.class);
    handImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandCarNoClick();
      }
    });
    // Confirm gets no listener here; the activity attaches its own click listener in init.
    target.confirmTxtView = Utils.findRequiredViewAsType(source, R.id.autonym_confirm_tv, "field 'confirmTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutonymStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then each listener is detached from the saved views,
    // so those saved view fields must still be set at this point.
    target.nameEdtView = null;
    target.cardNoEdtView = null;
    target.schoolTxtView = null;
    target.frontImgView = null;
    target.handImgView = null;
    target.confirmTxtView = null;

    ((TextView) cardNoEditView).removeTextChangedListener(cardNoWatcher);
    cardNoWatcher = null;
    cardNoEditView = null;
    schoolView.setOnClickListener(null);
    ((TextView) schoolView).removeTextChangedListener(schoolWatcher);
    schoolWatcher = null;
    schoolView = null;
    frontImgView.setOnClickListener(null);
    frontImgView = null;
    handImgView.setOnClickListener(null);
    handImgView = null;
  }
}
