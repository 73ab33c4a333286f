/*
 * Binds the success screen's layout views into fields of SuccessShowMsgActivity and wires three of
 * them to the activity's click handlers. The constructor looks up each required view by id under
 * the given root view and assigns it to the activity. The message, confirm and jump-click views
 * are also kept here, so unbind can remove their listeners. unbind nulls every field it set and
 * may run only once.
 */
package com.cytavel.userbundle.scsshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.userbundle.R;

public class SuccessShowMsgActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    private SuccessShowMsgActivity activity;
    /**
     * Only the three clickable views are kept, because unbind must remove their listeners; the
     * other bound views carry no listener.
     */
    private View messageView;
    private View confirmView;
    private View jumpClickView;

    @UiThread
    public SuccessShowMsgActivity_ViewBinding(final SuccessShowMsgActivity activity, View acv) {
        this.activity = activity;
        // If the id is missing, Butterknife raises an error whose text names the field given in
        // the description string.
        activity.topBar = (TopBar) Utils.findRequiredViewAsType(acv, R.id.top_bar, "field 'topBar'", TopBar.class);
        activity.subTitleTxtView = Utils.findRequiredViewAsType(acv, R.id.success_showinfo_subtitle, "field 'subTitleTxtView'", TextView.class);
        activity.iconImgView = (ImageView) Utils.findRequiredViewAsType(acv, R.id.success_showinfo_icon, "field 'iconImgView'", ImageView.class);
        activity.imgLeftView = (ImageView) Utils.findRequiredViewAsType(acv, R.id.img_left_view, "field 'imgLeftView'", ImageView.class);
        // The view is fetched untyped first because it serves as both a field and a click target;
        // castView then checks that it is a TextView.
        View messageView = Utils.findRequiredView(acv, R.id.success_showinfo_message, "field 'messageTxtView' and method 'onMessageClick'");
        activity.messageTxtView = (TextView) Utils.castView(messageView, R.id.success_showinfo_message, "field 'messageTxtView'", TextView.class);
        this.messageView = messageView;
        // Butterknife's debouncing listener drops rapid repeated clicks, so one tap reaches
        // onMessageClick at most once.
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onMessageClick();
            }
        });
        View confirmView = Utils.findRequiredView(acv, R.id.success_showinfo_confirm, "field 'confirmTxtView' and method 'onConfirmClick'");
        activity.confirmTxtView = (TextView) Utils.castView(confirmView, R.id.success_showinfo_confirm, "field 'confirmTxtView'", TextView.class);
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onConfirmClick();
            }
        });
        // The jump-detail text has no click handler, so it is only bound as a field.
        activity.jumpDetailTxtView = Utils.findRequiredViewAsType(acv, R.id.success_showinfo_jump_detail, "field 'jumpDetailTxtView'", TextView.class);
        View jumpClickView = Utils.findRequiredView(acv, R.id.success_showinfo_jump_click, "field 'jumpClickTxtView' and method 'onJumpClick'");
        activity.jumpClickTxtView = (TextView) Utils.castView(jumpClickView, R.id.success_showinfo_jump_click, "field 'jumpClickTxtView'", TextView.class);
        this.jumpClickView = jumpClickView;
        jumpClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onJumpClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's views are cleared.
        SuccessShowMsgActivity activity = this.activity;
        // A second call finds the field null and throws instead of clearing twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.topBar = null;
        activity.subTitleTxtView = null;
        activity.iconImgView = null;
        activity.imgLeftView = null;
        activity.messageTxtView = null;
        activity.confirmTxtView = null;
        activity.jumpDetailTxtView = null;
        activity.jumpClickTxtView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        messageView.setOnClickListener(null);
        messageView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        jumpClickView.setOnClickListener(null);
        jumpClickView = null;
    }
}
