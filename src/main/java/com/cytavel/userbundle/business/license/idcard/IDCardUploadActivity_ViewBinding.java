/*
 * Connects IDCardUploadActivity's fields to their views, sends image clicks to onIDCardImgClick
 * and edits in either text field to onTextChanged, and reverses all of this in unbind. Each
 * listener is kept in a field next to its view, so unbind can remove that exact instance.
 */
package com.cytavel.userbundle.business.license.idcard;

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

public class IDCardUploadActivity_ViewBinding implements Unbinder {
    private IDCardUploadActivity target;

    private View view2131624542;
    private View view2131624539;
    private TextWatcher view2131624539TextWatcher;
    private View view2131624540;
    private TextWatcher view2131624540TextWatcher;

    @UiThread
    public IDCardUploadActivity_ViewBinding(final IDCardUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or
        // the view is not a TextView.
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_card_img, "field 'idCardImg' and method 'onIDCardImgClick'");
        target.idCardImg = Utils.castView(view, R.id.id_card_img, "field 'idCardImg'", RoundedImageView.class);
        view2131624542 = view;
        // Debounced: a click arriving right after an accepted one is ignored instead of reaching
        // onIDCardImgClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIDCardImgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_name_edt, "field 'edtName' and method 'onTextChanged'");
        target.edtName = Utils.castView(view, R.id.id_name_edt, "field 'edtName'", EditText.class);
        view2131624539 = view;
        // Only afterTextChanged forwards, and the other two callbacks are empty. This matches the
        // AFTER_TEXT_CHANGED callback chosen on the activity method, so the activity reads the
        // text after the edit.
        view2131624539TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view2131624539TextWatcher);
        // The number field gets its own watcher instance calling the same onTextChanged, so one
        // handler serves both fields.
        view = Utils.findRequiredView(source, R.id.id_no_edt, "field 'edtNo' and method 'onTextChanged'");
        target.edtNo = Utils.castView(view, R.id.id_no_edt, "field 'edtNo'", EditText.class);
        view2131624540 = view;
        view2131624540TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view2131624540TextWatcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        IDCardUploadActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.submitTv = null;
        target.idCardImg = null;
        target.edtName = null;
        target.edtNo = null;

        // Each listener is detached before its field is cleared. removeTextChangedListener needs
        // the same watcher instance that was added, which is why the watchers were stored.
        view2131624542.setOnClickListener(null);
        view2131624542 = null;
        ((TextView) view2131624539).removeTextChangedListener(view2131624539TextWatcher);
        view2131624539TextWatcher = null;
        view2131624539 = null;
        ((TextView) view2131624540).removeTextChangedListener(view2131624540TextWatcher);
        view2131624540TextWatcher = null;
        view2131624540 = null;
    }
}
