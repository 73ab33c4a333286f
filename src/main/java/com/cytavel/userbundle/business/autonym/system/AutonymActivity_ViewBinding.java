/*
 * Connects AutonymActivity to its layout. Each required view is found, cast and stored in the
 * activity's fields. The two text fields get watchers that call onTextChanged, while the clear
 * icons and the person verification link get debouncing click listeners that call the matching
 * activity methods. The views that hold listeners are kept so unbind can detach them; unbind
 * clears everything once, and a second call throws.
 */
package com.cytavel.userbundle.business.autonym.system;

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
import com.cytavel.userbundle.business.autonym.system.view.IdentificationCardEditText;

public class AutonymActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private AutonymActivity target;

    /**
     * Views that received a watcher or a click listener, kept only so unbind can remove it.
     */
    private View nameEdtRef;
    private TextWatcher nameWatcher;
    private View nameClearRef;
    private View idCardEdtRef;
    private TextWatcher idCardWatcher;
    private View idCardClearRef;
    private View personAutonymRef;

    @UiThread
    public AutonymActivity_ViewBinding(final AutonymActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and its message names
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.autonym_name_edt, "field 'nameEdtView' and method 'onTextChanged'");
        target.nameEdtView = Utils.castView(view, R.id.autonym_name_edt, "field 'nameEdtView'", EditText.class);
        nameEdtRef = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
        // activity.
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(nameWatcher);
        view = Utils.findRequiredView(source, R.id.name_clear_iv, "field 'nameClearIv' and method 'onNameClear'");
        target.nameClearIv = Utils.castView(view, R.id.name_clear_iv, "field 'nameClearIv'", ImageView.class);
        nameClearRef = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
        // across all of its listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameClear();
            }
        });
        view = Utils.findRequiredView(source, R.id.autonym_id_card_edt, "field 'idCardEdtView' and method 'onTextChanged'");
        target.idCardEdtView = Utils.castView(view, R.id.autonym_id_card_edt, "field 'idCardEdtView'", IdentificationCardEditText.class);
        idCardEdtRef = view;
        // Same wiring as the name field; both watchers call the one onTextChanged, which reads
        // both fields.
        idCardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(idCardWatcher);
        view = Utils.findRequiredView(source, R.id.id_card_clear_iv, "field 'idCardClearIv' and method 'onIdCardClear'");
        target.idCardClearIv = Utils.castView(view, R.id.id_card_clear_iv, "field 'idCardClearIv'", ImageView.class);
        idCardClearRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIdCardClear();
            }
        });
        // These views get fields only; the confirm click listener is attached later in the
        // activity's init.
        target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
        target.confirmTvView = Utils.findRequiredViewAsType(source, R.id.autonym_confirm_tv, "field 'confirmTvView'", TextView.class);
        target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
        // This link is bound only for clicks and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.person_autonym_tv, "method 'onPersonAutonym'");
        personAutonymRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonAutonym();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutonymActivity target = this.target;
        // This check makes a second unbind fail instead of running on references that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields, then detaches each watcher and click listener and
        // drops the stored references. The listeners capture target, so detaching them keeps the
        // views from calling into a finished activity.
        target.nameEdtView = null;
        target.nameClearIv = null;
        target.idCardEdtView = null;
        target.idCardClearIv = null;
        target.paddingView = null;
        target.confirmTvView = null;
        target.subtitleTv = null;

        ((TextView) nameEdtRef).removeTextChangedListener(nameWatcher);
        nameWatcher = null;
        nameEdtRef = null;
        nameClearRef.setOnClickListener(null);
        nameClearRef = null;
        ((TextView) idCardEdtRef).removeTextChangedListener(idCardWatcher);
        idCardWatcher = null;
        idCardEdtRef = null;
        idCardClearRef.setOnClickListener(null);
        idCardClearRef = null;
        personAutonymRef.setOnClickListener(null);
        personAutonymRef = null;
    }
}
