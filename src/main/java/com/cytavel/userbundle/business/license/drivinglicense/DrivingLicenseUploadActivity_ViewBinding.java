/*
 * Connects DrivingLicenseUploadActivity's annotated fields and its image click handler to views
 * under the given root, and undoes this in unbind.
 */
package com.cytavel.userbundle.business.license.drivinglicense;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DrivingLicenseUploadActivity_ViewBinding implements Unbinder {
    private DrivingLicenseUploadActivity target;

    private View view2131624514;

    @UiThread
    public DrivingLicenseUploadActivity_ViewBinding(final DrivingLicenseUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is absent,
        // so a layout that lacks the view fails at bind time.
        view = Utils.findRequiredView(source, R.id.driving_license_img, "field 'drivingLicenseImg' and method 'onDrivingLicenseImgClick'");
        target.drivingLicenseImg = Utils.castView(view, R.id.driving_license_img, "field 'drivingLicenseImg'", RoundedImageView.class);
        // The view is kept so that unbind can detach its click listener.
        view2131624514 = view;
        // Debounced: a click arriving right after an accepted one is ignored instead of reaching
        // onDrivingLicenseImgClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrivingLicenseImgClick(p0);
            }
        });
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrivingLicenseUploadActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drivingLicenseImg = null;
        target.submit = null;

        // Clearing the listener drops the view's hold on the anonymous class, which references the
        // activity.
        view2131624514.setOnClickListener(null);
        view2131624514 = null;
    }
}
