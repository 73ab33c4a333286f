/*
 * Screen where the user picks a driving-licence photo, crops it and submits it for verification,
 * while DrivingLicensePresenter does the picking, cropping and uploading. Tapping the image calls
 * openPicker. The picker and crop results come back through onActivityResult, which passes them to
 * the presenter, and the presenter calls showImage with the cropped file's path. showImage stores
 * that path and reports it back through onImagePathChanged, so the presenter can enable or disable
 * submit. A submit click hands the stored path to uploadImage.
 */
package com.cytavel.userbundle.business.license.drivinglicense;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.license.drivinglicense.presenter.DrivingLicenseContract;
import com.cytavel.userbundle.business.license.drivinglicense.presenter.DrivingLicensePresenter;
import com.makeramen.roundedimageview.RoundedImageView;

public class DrivingLicenseUploadActivity extends BaseBackActivity implements DrivingLicenseContract.View {
    @BindView(R.id.driving_license_img)
    RoundedImageView drivingLicenseImg;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Path of the cropped image last shown and the value submit uploads; it stays null until
     * showImage runs.
     */
    private String imagePath;
    private DrivingLicenseContract presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DrivingLicenseUploadActivity.class));
    }

    private void adjustImageSize() {
        // Width is the screen width less a 30dp margin, and height follows from the 1.94 ratio.
        // For example, a 1080px screen at density 3 gives 1080 - 90 = 990 wide and (int)(990 /
        // 1.94) = 510 high.
        int width = DisplayHelper.getScreenSize(this).x - DisplayHelper.dp2px(this, 30.0F);
        // 图片宽高比约为 1.94
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(width, (int) (width / 1.94));
        drivingLicenseImg.setLayoutParams(imgLp);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @OnClick(R.id.driving_license_img)
    public void onDrivingLicenseImgClick(View view) {
        presenter.openPicker();
    }

    @Override
    public void showImage(String path, Bitmap bitmap) {
        drivingLicenseImg.setImageBitmap(bitmap);
        imagePath = path;
        presenter.onImagePathChanged(imagePath);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }

    public void submit() {
        presenter.uploadImage(imagePath);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_driving_license_upload;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        presenter = new DrivingLicensePresenter(this, this);
        setPresenter(presenter);

        // Submit clicks reach submit() only through onNoDoubleClick on this listener; no binding
        // annotation handles clicks on the submit view.
        findViewById(R.id.submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
        // Must run after binding, because it sets layout params on drivingLicenseImg.
        adjustImageSize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }
}
