/*
 * Wires the real-name input page's views into its fields and its text and click callbacks, and
 * undoes all of it in unbind. The constructor looks up each required view, casts it, stores it in
 * the activity and attaches the listeners. It keeps the views and watchers that received
 * listeners, so unbind can detach exactly those. The activity's own onTextChanged and clear
 * handlers are reached only through these listeners.
 */
package com.cytavel.userbundle.business.autonym.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class AutonymPersonActivity_ViewBinding implements Unbinder {
  private AutonymPersonActivity target;

  /**
   * Views and watchers are kept so unbind can remove the same listener objects it added.
   */
  private View viewNameEdt;

  private TextWatcher nameEdtWatcher;

  private View viewNameClear;

  private View viewCardNoClear;

  private TextWatcher cardNoEdtWatcher;

  private View viewCardNoEdt;

  private View viewCountryClear;

  private TextWatcher countryEdtWatcher;

  private View viewCountryEdt;

  @UiThread
  public AutonymPersonActivity_ViewBinding(final AutonymPersonActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with a message naming the field and method it was
    // meant for.
    view = Utils.findRequiredView(source, R.id.autonym_name_edt, "field 'nameEdtView' and method 'onTextChanged'");
    target.nameEdtView = Utils.castView(view, R.id.autonym_name_edt, "field 'nameEdtView'", EditText.class);
    viewNameEdt = view;
    // Each watcher acts only after the text has changed, so the activity reads the final field
    // content.
    nameEdtWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(nameEdtWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear_iv, "field 'nameClearIv' and method 'onNameClear'");
    target.nameClearIv = Utils.castView(view, R.id.name_clear_iv, "field 'nameClearIv'", ImageView.class);
    viewNameClear = view;
    // The debouncing listener drops a click that follows another too closely, so one tap clears
    // the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.autonym_cardno_edt, "field 'cardNoEdtView' and method 'onTextChanged'");
    target.cardNoEdtView = Utils.castView(view, R.id.autonym_cardno_edt, "field 'cardNoEdtView'", EditText.class);
    viewCardNoEdt = view;
    cardNoEdtWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(cardNoEdtWatcher);
    view = Utils.findRequiredView(source, R.id.cardno_clear_iv, "field 'cardNoClearIv' and method 'onCardNoClear'");
    target.cardNoClearIv = Utils.castView(view, R.id.cardno_clear_iv, "field 'cardNoClearIv'", ImageView.class);
    viewCardNoClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardNoClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.autonym_country_edt, "field 'countryEdtView' and method 'onTextChanged'");
    target.countryEdtView = Utils.castView(view, R.id.autonym_country_edt, "field 'countryEdtView'", EditText.class);
    viewCountryEdt = view;
    countryEdtWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(countryEdtWatcher);
    view = Utils.findRequiredView(source, R.id.country_clear_iv, "field 'countryClearIv' and method 'onNationalityClear'");
    target.countryClearIv = Utils.castView(view, R.id.country_clear_iv, "field 'countryClearIv'", ImageView.class);
    viewCountryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationalityClear();
      }
    });
    // The next button and subtitle get no listeners here; the activity sets the button's click
    // handler itself.
    target.nextTvView = Utils.findRequiredViewAsType(source, R.id.autonym_next_tv, "field 'nextTvView'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
  }

  /**
   * A second call throws, because the target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AutonymPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the window.
    target.nameEdtView = null;
    target.nameClearIv = null;
    target.cardNoEdtView = null;
    target.cardNoClearIv = null;
    target.countryEdtView = null;
    target.countryClearIv = null;
    target.nextTvView = null;
    target.subtitleTv = null;

    ((TextView) viewNameEdt).removeTextChangedListener(nameEdtWatcher);
    nameEdtWatcher = null;
    viewNameEdt = null;
    viewNameClear.setOnClickListener(null);
    viewNameClear = null;
    ((TextView) viewCardNoEdt).removeTextChangedListener(cardNoEdtWatcher);
    cardNoEdtWatcher = null;
    viewCardNoEdt = null;
    viewCardNoClear.setOnClickListener(null);
    viewCardNoClear = null;
    ((TextView) viewCountryEdt).removeTextChangedListener(countryEdtWatcher);
    countryEdtWatcher = null;
    viewCountryEdt = null;
    viewCountryClear.setOnClickListener(null);
    viewCountryClear = null;
  }
}
