/*
 * Drives student certification. Each image is picked, cropped into a fixed cache file and shown,
 * and the school comes back from a list screen. Request codes tie each onActivityResult call to
 * its step, so a gallery result starts a crop and a crop result shows the image. submit validates
 * the inputs, uploads both images and stores their URLs in cardFrontUrl and cardHandUrl; the
 * certification request is built only once both are filled. On success it opens a confirmation
 * screen, sends a local broadcast and finishes the screen.
 */
package com.cytavel.userbundle.business.autonym.student.cert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.talrelia.cropimage.Crop;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.imgupload.model.api.FileUploadApi;
import com.cytavel.bundlelibrary.imgupload.model.entity.FileUploadResult;
import com.cytavel.common.utils.BitmapUtils;
import com.cytavel.common.util.FileUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.school.SchoolListActivity;
import com.cytavel.userbundle.business.autonym.student.model.api.AutonymStudentRequest;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.util.ImagePickerUtil;

import java.io.File;

public class StudentCertPresenterImpl extends AbstractPresenter implements StudentCertPresenter {
    /**
     * onActivityResult matches on these request codes for the pickers, crops and school list, so
     * each must stay distinct.
     */
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUEST_HAND_GALLERY = 102;
    private static final int REQUEST_PHOTO = 103;
    private static final int REQUEST_HAND_PHOTO = 104;
    private static final int SCHOOL = 105;

    // image types for the upload api
    private static final int CARD_FRONT_IMAGE = 5;
    private static final int HAND_CARD_IMAGE = 6;

    private Activity activity;
    /**
     * Image source kept from createImageUri; it is cropped when the picker result carries no Uri
     * of its own.
     */
    private Uri imageUri;
    private StudentCertView view;
    private String realName;
    private String cardNo;
    private String schoolGuid;
    private String schoolName;
    /**
     * Upload results for the current submit: submit resets both to null and onImageUploaded fills
     * them.
     */
    private String cardFrontUrl;
    private String cardHandUrl;


    public StudentCertPresenterImpl(Activity activity, StudentCertPresenter.StudentCertView presenterView) {
        super(activity, presenterView);
        this.activity = activity;
        this.view = presenterView;
    }

    /**
     * Stores the Uri returned by ImagePickerUtil.pickImage for the given request code;
     * onActivityResult falls back to it when the result intent has no data Uri.
     */
    private void createImageUri(int requestCode) {
        this.imageUri = ImagePickerUtil.pickImage(context, requestCode);
    }

    @Override
    public void pickFrontImage() {
        createImageUri(REQUEST_GALLERY);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, leaving the earlier images and school
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                // A Uri in the result takes priority; otherwise the Uri stored by createImageUri
                // is cropped.
                if (data != null && data.getData() != null) {
                    imageUri = data.getData();
                }
                // The crop writes to frontImg.png in the cache directory, so each new pick
                // overwrites the last one, and its result comes back as REQUEST_PHOTO.
                Crop.getInstance().with(imageUri)
                    .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + "frontImg.png")))
                    .setCropType(false).start(activity, REQUEST_PHOTO);

            } else if (requestCode == REQUEST_PHOTO) {
                // The bitmap is decoded from the crop output for display, while the view receives
                // the fixed cache path the crop was written to.
                final Uri resultUri = Crop.getOutput(data);
                Bitmap leverPhoto = BitmapUtils.decodeUri(activity, resultUri);
                //传递裁剪后文件地址
                view.showFrontImage(FileUtils.getCachePath(context) + "frontImg.png", leverPhoto);

            } else if (requestCode == REQUEST_HAND_GALLERY) {
                if (data != null && data.getData() != null) {
                    imageUri = data.getData();
                }
                // Same steps as the front image, but the crop writes handImg.png and comes back as
                // REQUEST_HAND_PHOTO.
                Crop.getInstance().with(imageUri)
                    .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + "handImg.png")))
                    .setCropType(false).start(activity, REQUEST_HAND_PHOTO);

            } else if (requestCode == REQUEST_HAND_PHOTO) {
                final Uri resultUri = Crop.getOutput(data);
                Bitmap handPhoto = BitmapUtils.decodeUri(activity, resultUri);
                view.showHandImage(FileUtils.getCachePath(context) + "handImg.png", handPhoto);
            } else if (requestCode == SCHOOL) {
                // Reads the school chosen in SchoolListActivity from the schoolGuid and schoolName
                // extras, keeps both in fields and shows them.
                schoolGuid = data.getStringExtra("schoolGuid");
                schoolName = data.getStringExtra("schoolName");
                view.showSchoolName(schoolGuid, schoolName);
            }
        }
    }

    @Override
    public void checkInput(String cardNo, String schoolName, String schoolGuid, String realName, String handImage) {
        // The front image is not part of this check, so confirm can become enabled without it;
        // submit then reports the missing front image. realName is required here but is not
        // checked by submit.
        boolean isEnabled = !TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(schoolName) && !TextUtils.isEmpty(schoolGuid)
            && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(handImage);
        view.setConfirmEnabled(isEnabled);
    }

    @Override
    public void submit(String realName, String cardNo, String schoolGuid, String schoolName, String frontImage, String handImage) {
        // Checks run in a fixed order and stop at the first empty value, so only one error shows.
        // For example, an empty school name together with an empty hand image reports only the
        // school name.
        if (TextUtils.isEmpty(cardNo)) {
            view.showError(getString(R.string.student_carno_empty));
            return;
        }
        if (TextUtils.isEmpty(schoolName)) {
            view.showError(getString(R.string.student_school_empty));
            return;
        }
        if (TextUtils.isEmpty(schoolGuid)) {
            view.showError(getString(R.string.student_school_error));
            return;
        }
        if (TextUtils.isEmpty(frontImage)) {
            view.showError(getString(R.string.student_frontimage_empty));
            return;
        }
        if (TextUtils.isEmpty(handImage)) {
            view.showError(getString(R.string.student_handimage_empty));
            return;
        }
        view.showLoading(getString(R.string.autogym_going));
        // The inputs are kept in fields because the request is built later in onImageUploaded,
        // after both uploads have answered.
        this.realName = realName;
        this.cardNo = cardNo;
        this.schoolGuid = schoolGuid;
        this.schoolName = schoolName;

        // Clearing both URLs stops a URL left from an earlier submit from completing the pair
        // early.
        this.cardFrontUrl = null;
        this.cardHandUrl = null;

        // Both uploads are started here without waiting for each other. Each success passes its
        // result to onImageUploaded together with its image type.
        new FileUploadApi().setFilePath(frontImage).setImage(CARD_FRONT_IMAGE).buildCmd(context, new RequestCallback<FileUploadResult>(this) {
            @Override
            public void onApiSuccess(FileUploadResult data) {
                onImageUploaded(data, CARD_FRONT_IMAGE);
            }
        }).execute();

        new FileUploadApi().setFilePath(handImage).setImage(HAND_CARD_IMAGE).buildCmd(context, new RequestCallback<FileUploadResult>(this) {
            @Override
            public void onApiSuccess(FileUploadResult data) {
                onImageUploaded(data, HAND_CARD_IMAGE);
            }
        }).execute();
    }

    /**
     * Records the URL for the given type and sends the certification request only when both URLs
     * are non-empty. For example, if the hand upload answers first, cardHandUrl is set while
     * cardFrontUrl is still null, so it returns. The front upload's answer then completes the pair
     * and triggers the request. An empty URL from either upload leaves the pair incomplete, and no
     * request is sent.
     */
    private void onImageUploaded(FileUploadResult result, int type) {
        if (type == CARD_FRONT_IMAGE) {
            cardFrontUrl = result.getUrl();
        } else if (type == HAND_CARD_IMAGE) {
            cardHandUrl = result.getUrl();
        }

        if (TextUtils.isEmpty(cardFrontUrl) || TextUtils.isEmpty(cardHandUrl)) {
            return;
        }

        new AutonymStudentRequest().setReal_name(realName).setCardNo(cardNo).setSchool_guid(schoolGuid)
            .setSchool_name(schoolName).setCard_front_image(cardFrontUrl).setHand_card_image(cardHandUrl)
            .buildCmd(context, new ApiCallback(this) {
                @Override
                public void onApiSuccess() {
                    // The broadcast tells local receivers the status with stuCertStatus 0. The
                    // screen is finished only after the success screen has been started.
                    StudentCertPresenterImpl.this.view.hideLoading();
                    SuccessShowInfo info = new SuccessShowInfo();
                    info.setTitle(StudentCertPresenterImpl.this.getString(R.string.student_cert_submit));
                    info.setIconResId(R.drawable.shenhezhong);
                    info.setSubTitle(StudentCertPresenterImpl.this.getString(R.string.student_cert_submit_success));
                    info.setSubTitleColor(StudentCertPresenterImpl.this.context.getResources().getColor(R.color.color_B1));
                    SuccessShowMsgActivity.start(StudentCertPresenterImpl.this.context, info);
                    Intent intent = new Intent("com.talrelia.student.cert");
                    intent.putExtra("stuCertStatus", 0);
                    LocalBroadcastManager.getInstance(StudentCertPresenterImpl.this.context).sendBroadcast(intent);
                    StudentCertPresenterImpl.this.view.finish();
                }
            }).execute();
    }

    @Override
    public void pickHandImage() {
        createImageUri(REQUEST_HAND_GALLERY);
    }

    @Override
    public void onDestroy() {
        // Dropping activity and view lets the screen be collected once it is destroyed.
        super.onDestroy();
        activity = null;
        view = null;
    }

    @Override
    public void openSchoolList() {
        // The launch goes through the view so the result reaches the screen's onActivityResult,
        // which must pass it to this presenter under SCHOOL.
        Intent intent = new Intent(activity, SchoolListActivity.class);
        view.startActivityForResult(intent, SCHOOL);
    }

}
