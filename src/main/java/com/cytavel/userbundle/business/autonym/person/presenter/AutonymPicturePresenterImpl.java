/*
 * Drives the picture step of person verification. The user chooses or takes a photo for the card
 * front and for the hand-held card, each photo is cropped and shown, and submit is enabled once
 * both are cropped. On submit, both images upload in parallel; each callback stores its URL, and
 * whichever finishes second sends the verification request with the stored name, id and country.
 * On success it opens the result screen and broadcasts the name in the certification-status flow.
 * It then sets RESULT_OK and finishes the verification activity stack.
 */
package com.cytavel.userbundle.business.autonym.person.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.talrelia.cropimage.Crop;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.imgupload.model.api.FileUploadApi;
import com.cytavel.bundlelibrary.imgupload.model.entity.FileUploadResult;
import com.cytavel.common.log.Logger;
import com.cytavel.common.utils.BitmapUtils;
import com.cytavel.common.util.FileUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.AutonymActivityStack;
import com.cytavel.userbundle.business.autonym.person.model.api.AutonymPersonRequest;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.util.ImagePickerUtil;

import java.io.File;

public class AutonymPicturePresenterImpl extends AbstractPresenter implements AutonymPicturePresenter {
    // Request codes for picking and cropping the two card images
    private static final int REQUEST_CODE_GETIMAGE_BYSDCARD_FRONT = 101;
    private static final int REQUEST_CODE_GETIMAGE_BYSDCARD_HAND = 102;
    private static final int REQUEST_CODE_GETCROP_FRONT_IMG = 103;
    private static final int REQUEST_CODE_GETCROP_HAND_IMG = 104;
    /**
     * Fixed cache file names, so each new crop of a side overwrites the previous one and the path
     * given to the view stays the same.
     */
    private static final String FRONT_IMG_FILE_NAME = "frontImg.png";
    private static final String HAND_IMG_FILE_NAME = "handImg.png";

    private Activity activity;
    private AutonymPictureView view;

    /**
     * Submit is enabled only when both flags are true; they are never reset, so after both sides
     * are cropped a later cancelled pick still leaves submit enabled.
     */
    private boolean handCropped = false;
    private boolean frontCropped = false;
    /**
     * Set when the camera intent is built and replaced by the picked image's URI when the gallery
     * returns one; it is the source for the next crop.
     */
    private Uri imageUri;
    /**
     * Upload URLs, cleared at the start of each submit so the request goes out only after both
     * uploads of that submit have returned.
     */
    private String frontImgUrl;
    private String handImgUrl;
    /**
     * Form values captured at submit time for the upload callbacks and the final request.
     */
    private String realName;
    private String cardId;
    private String country;
    private boolean isCertStatus;

    public AutonymPicturePresenterImpl(Activity context, AutonymPictureView view) {
        super(context, view);
        this.activity = context;
        this.view = view;
    }

    @Override
    public void pickFrontImage() {
        startImagePicker(REQUEST_CODE_GETIMAGE_BYSDCARD_FRONT);
    }

    @Override
    public void pickHandImage() {
        startImagePicker(REQUEST_CODE_GETIMAGE_BYSDCARD_HAND);
    }

    /**
     * Wraps a gallery pick in a chooser and adds camera capture as an extra initial option, so one
     * request code covers both sources.
     */
    private void startImagePicker(int code) {
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK);
        chooseImageIntent.setType("image/*");
        Intent cameraIntent = getCameraIntent();
        Intent jokerIntent = Intent.createChooser(chooseImageIntent, getString(R.string.title_select_image));
        jokerIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
        view.startActivityForResult(jokerIntent, code);
    }

    private Intent getCameraIntent() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to a fresh temp file in the app's external pictures directory; if that fails,
        // the error is logged, the intent has no EXTRA_OUTPUT, and imageUri keeps its earlier
        // value.
        File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", path);
            imageUri = ImagePickerUtil.cameraOutputUri(context, file);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } catch (Exception e) {
            Logger.error("create image file error!", e);
        }
        return captureIntent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the activity and view so the presenter does not keep them after destruction.
        activity = null;
        view = null;
    }

    @Override
    public void handleCropResult(int requestCode, int resultCode, Intent result) {
        // Results other than RESULT_OK change no image state but still fall through to the submit
        // button update below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD_FRONT) {
                // When EXTRA_OUTPUT is set, camera apps may return no result intent or one without
                // data, so the imageUri from getCameraIntent is the one cropped.
                if (result != null && result.getData() != null) {
                    imageUri = result.getData();
                }
                Crop.getInstance()
                        .with(imageUri)
                        .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + FRONT_IMG_FILE_NAME)))
                        .setCropType(false)
                        .start(activity, REQUEST_CODE_GETCROP_FRONT_IMG);
            } else if (requestCode == REQUEST_CODE_GETCROP_FRONT_IMG) {
                // The crop output is decoded into a bitmap for display, while the view receives
                // the fixed cache path that submit later uploads.
                Uri frontImgUri = Crop.getOutput(result);
                Bitmap photo = BitmapUtils.decodeUri(activity, frontImgUri);
                view.showFrontImage(FileUtils.getCachePath(context) + FRONT_IMG_FILE_NAME, photo);
                frontCropped = true;
                view.setFrontImageEnabled(false);
            } else if (requestCode == REQUEST_CODE_GETIMAGE_BYSDCARD_HAND) {
                if (result != null && result.getData() != null) {
                    imageUri = result.getData();
                }
                Crop.getInstance()
                        .with(imageUri)
                        .output(Uri.fromFile(new File(FileUtils.getCachePath(context) + HAND_IMG_FILE_NAME)))
                        .setCropType(false)
                        .start(activity, REQUEST_CODE_GETCROP_HAND_IMG);
            } else if (requestCode == REQUEST_CODE_GETCROP_HAND_IMG) {
                Uri handIngUri = Crop.getOutput(result);
                Bitmap bitmap = BitmapUtils.decodeUri(activity, handIngUri);
                view.showHandImage(FileUtils.getCachePath(context) + HAND_IMG_FILE_NAME, bitmap);
                handCropped = true;
                view.setHandImageEnabled(false);
            }
        }
        if (frontCropped && handCropped) {
            view.setSubmitEnabled(true);
        } else {
            view.setSubmitEnabled(false);
        }
    }

    @Override
    public void submitAutonym(String realName, String cardNo, String validDate, String frontImgPath, String handImgPath, boolean isCertStatus) {
        // Empty paths block the upload with an error for the first missing image, checking front
        // before hand.
        if (TextUtils.isEmpty(frontImgPath)) {
            view.showError(getString(R.string.autonym_frontcardpic_empty));
        } else if (TextUtils.isEmpty(handImgPath)) {
            view.showError(getString(R.string.autonym_handcardpic_empty));
        } else {
            view.showLoading(getString(R.string.autogym_going));
            this.realName = realName;
            this.cardId = cardNo;
            // The validDate argument is stored as the country and is sent as the request's
            // country.
            this.country = validDate;
            this.frontImgUrl = null;
            this.handImgUrl = null;
            this.isCertStatus = isCertStatus;
            // The two uploads start without waiting for each other, so their order of completion
            // is not fixed and onImageUploaded handles either arriving first.
            FileUploadApi frontUploadApi = new FileUploadApi();
            frontUploadApi.setFilePath(frontImgPath)
                    .setImage(AutonymImgUploadType.FRONT)
                    .buildCmd(context, new RequestCallback<FileUploadResult>(this) {
                        @Override
                        public void onApiSuccess(FileUploadResult result) {
                            onImageUploaded(result, AutonymImgUploadType.FRONT);
                        }
                    }).execute();
            FileUploadApi handUploadApi = new FileUploadApi();
            handUploadApi.setFilePath(handImgPath)
                    .setImage(AutonymImgUploadType.HAND)
                    .buildCmd(context, new RequestCallback<FileUploadResult>(this) {
                        @Override
                        public void onApiSuccess(FileUploadResult result) {
                            onImageUploaded(result, AutonymImgUploadType.HAND);
                        }
                    }).execute();
        }
    }

    /**
     * Runs once per successful upload. For example, if the front returns first, frontImgUrl is set
     * and handImgUrl is still null, so nothing is sent; when the hand upload returns, both are set
     * and the request is sent. A result with an empty URL leaves the request unsent.
     */
    public void onImageUploaded(FileUploadResult result, int type) {
        if (type == AutonymImgUploadType.FRONT)
            frontImgUrl = result.getUrl();
        else if (type == AutonymImgUploadType.HAND)
            handImgUrl = result.getUrl();

        if (!TextUtils.isEmpty(frontImgUrl) && !TextUtils.isEmpty(handImgUrl)) {
            AutonymPersonRequest personRequest = new AutonymPersonRequest();
            personRequest
                    .setName(realName)
                    .setCardId(cardId)
                    .setCountry(country)
                    .setCardFrontImg(frontImgUrl)
                    .setHandCardImg(handImgUrl)
                    .buildCmd(context, new ApiCallback(this) {
                        @Override
                        public void onApiSuccess() {
                            navigateToResult();
                        }
                    }).execute();
        }
    }

    @Override
    public void cancelAutonym() {
        // RESULT_CANCELED is set before finishing so the calling activity sees that the step was
        // abandoned.
        view.setResult(Activity.RESULT_CANCELED);
        view.finish();
    }

    /**
     * Called from the request's success callback; it hides the loading shown at submit and passes
     * the result screen the fixed value 2 plus the cert-status flag.
     */
    public void navigateToResult() {
        view.hideLoading();
        Intent intent = new Intent(context, AutonymResultActivity.class);
        intent.putExtra("autonymResult", 2);
        intent.putExtra("isCertStatus", isCertStatus);
        context.startActivity(intent);
        // The new name is broadcast locally only in the certification-status flow, for receivers
        // registered for this action.
        if (isCertStatus) {
            Intent broadCastData = new Intent("com.cytavel.autonym.change");
            broadCastData.putExtra("realName", realName);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(broadCastData);
        }
        view.setResult(Activity.RESULT_OK);
        // The verification stack's activities are finished only after the result has been set.
        AutonymActivityStack.getInstance().finishAll();
    }

    /**
     * Type codes passed to the upload API to tag which image is sent, and reused to route each
     * callback to its URL field.
     */
    private class AutonymImgUploadType {
        public static final int FRONT = 3;
        public static final int HAND = 4;
    }
}
