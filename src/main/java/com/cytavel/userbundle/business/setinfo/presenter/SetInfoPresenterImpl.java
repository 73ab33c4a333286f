/*
 * Drives the personal-info screen, starting from initialize, which takes the profile from the
 * launch intent or fetches it, then renders it and listens for mobile and student-certification
 * broadcasts. Changing the head photo is a chain of activity results: takePhoto picks an image
 * with code 101, the result is cropped into a cache file, the crop result uploads that file, and
 * the returned URL is previewed and saved with SetHeadPhotoRequest. Only a successful save sets
 * photoUpdated and savedHeadImageUrl, which submitResult returns to the caller. onFailed serves as
 * the failure path and restores the last saved head image. onDestroy unregisters the receivers and
 * drops the view.
 */
package com.cytavel.userbundle.business.setinfo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talrelia.cropimage.Crop;
import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.imgupload.model.api.FileUploadApi;
import com.cytavel.bundlelibrary.imgupload.model.entity.FileUploadResult;
import com.cytavel.common.util.FileUtils;
import com.cytavel.common.util.PhoneUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.student.AutonymStudentActivity;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.changemobile.ChangeMobileActivity;
import com.cytavel.userbundle.business.changenickname.ChangeNickNameActivity;
import com.cytavel.userbundle.business.menu.model.api.MineInfoRequest;
import com.cytavel.userbundle.business.menu.model.entity.MineInfo;
import com.cytavel.userbundle.business.menu.view.GlideCircleTransform;
import com.cytavel.userbundle.business.setinfo.SetInfoActivity;
import com.cytavel.userbundle.business.setinfo.model.api.SetHeadPhotoRequest;
import com.cytavel.userbundle.receiver.AutonymReceiver;
import com.cytavel.userbundle.receiver.ChangeMobileReceiver;
import com.cytavel.userbundle.receiver.StudentCertReceiver;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.util.ImagePickerUtil;

import java.io.File;

/**
 * <p>SetInfoPresenterImpl</p>
 * 个人信息界面实现类
 */

public class SetInfoPresenterImpl extends AbstractPresenter
        implements SetInfoPresenter, 
        AutonymReceiver.AutonymListener,
        ChangeMobileReceiver.MobileChangeListener,
        StudentCertReceiver.StudentCertListener {

    /**
     * Set in the constructor and set to null in onDestroy.
     */
    private SetInfoView view;
    /**
     * Profile shown on screen. It is null until it comes from the intent extra or from
     * MineInfoRequest, and it is cleared in onDestroy; onFailed uses null here to pick its branch.
     */
    private MineInfo mineInfo;

    /**
     * Held so onDestroy can unregister them; the first and third are created in showUserInfo, the
     * second on the first openAutonym call.
     */
    private ChangeMobileReceiver changeMobileReceiver;
    private AutonymReceiver autonymReceiver;
    private StudentCertReceiver studentCertReceiver;

    /**
     * URL returned by the file upload and sent to SetHeadPhotoRequest; when set, the server has
     * not yet saved it as the head image.
     */
    private String headImageUrl;
    /**
     * Copied from the profile in showUserInfo; -1 until then, which selects the neutral default
     * image, while 0 and 1 select the man and woman images.
     */
    private int sex = -1;

    /**
     * Becomes true only after SetHeadPhotoRequest succeeds; submitResult reports it as isUpdate.
     */
    private boolean photoUpdated;

    /**
     * Last URL the server accepted; onFailed reverts to it and submitResult returns it as
     * headImgUrl.
     */
    private String savedHeadImageUrl;
    
    /**
     * Uri prepared by ImagePickerUtil.pickImage, replaced by the data Uri when the picker returns
     * one, then handed to Crop.
     */
    private Uri photoUri;
    
    public SetInfoPresenterImpl(Context context, SetInfoView v) {
        super(context, v);
        this.view = v;
    }

    //学生认证状态：未认证 -1；认证中 0；认证失败 1；认证成功 2
    
    private void showAutonymStatus(int status) {
        // Only status 2 disables the action and greys the text; -1, 0 and 1 keep it enabled in
        // red, and any other value leaves the view unchanged.
        if (status == -1) {
            view.setStatusText(context.getString(R.string.person_noautonym));
            view.setActionEnabled(true);
            view.setStatusColor(context.getResources().getColor(R.color.user_color_R));
        } else if (status == 0) {
            view.setStatusText(context.getString(R.string.person_autonym_going));
            view.setActionEnabled(true);
            view.setStatusColor(context.getResources().getColor(R.color.user_color_R));
        } else if (status == 2) {
            view.setStatusText(context.getString(R.string.person_autonym));
            view.setActionEnabled(false);
            view.setStatusColor(context.getResources().getColor(R.color.text_color_cccccc));
        } else if (status == 1) {
            view.setStatusText(context.getString(R.string.person_autonym_fail));
            view.setActionEnabled(true);
            view.setStatusColor(context.getResources().getColor(R.color.user_color_R));
        }
    }

    /**
     * With a non-empty URL, Glide loads it cropped to a circle and shows the sex-based placeholder
     * until the drawable is ready. With a null or empty URL, the default image is set directly, so
     * sex 1 and an empty URL give the woman image.
     */
    private void loadHeadImage(String url, int sex) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url)
                    .placeholder(getHeadPlaceholder(sex))
                    .transform(new GlideCircleTransform(context)).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource,
                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                    view.setHeadImage(resource);
                }
            });
        } else {
            if (sex == 0) {
                view.setHeadImageRes(R.drawable.user_headimg_man);
            } else if (sex == 1) {
                view.setHeadImageRes(R.drawable.user_headimg_woman);
            } else {
                view.setHeadImageRes(R.drawable.user_headimg_nuetral);
            }
        }
    }

    /**
     * Same mapping as the else branch of loadHeadImage: 0 man, 1 woman, anything else, -1
     * included, neutral.
     */
    private int getHeadPlaceholder(int sex) {
        return sex == 0
                ? R.drawable.user_headimg_man
                : sex == 1
                ? R.drawable.user_headimg_woman
                : R.drawable.user_headimg_nuetral;
    }

    /**
     * Requires mineInfo to be set. Each call creates and registers a new mobile-change receiver
     * and a new student-certification receiver after drawing the profile.
     */
    private void showUserInfo() {
        view.setMobilePhone(PhoneUtils.formatMobile(mineInfo.getMobilePhone()));
        view.setCreateDate(mineInfo.getCreateDate());
        String headImage = mineInfo.getHeadPortrait();
        // Kept in the field because head-image reloads after an upload or a failure reuse it.
        sex = mineInfo.getSex();
        loadHeadImage(headImage, sex);
        showRealNameStatus();

        // The receivers call back into onMobileChanged and onStudentCertResult when their local
        // broadcast arrives.
        changeMobileReceiver = new ChangeMobileReceiver();
        changeMobileReceiver.setListener(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(changeMobileReceiver,
                new IntentFilter("com.talrelia.mobile.change"));

        studentCertReceiver = new StudentCertReceiver();
        studentCertReceiver.setListener(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(studentCertReceiver,
                new IntentFilter("com.talrelia.student.cert"));

    }

    /**
     * Shows the real name as verified only when isAutonymed is true and a real name exists. With
     * isAutonymed true but an empty name, the not-verified text appears in red along with the tip.
     * It also sets the nickname, so onRealNameChanged refreshes that too.
     */
    private void showRealNameStatus() {
        if (mineInfo != null) {
            boolean isRealMan;
            //实名认证状态
            isRealMan = isAutonymed();
            String realName = mineInfo.getRealName();
            String nickName = mineInfo.getNickName();
            view.setNickName(nickName);
            if (!isRealMan || TextUtils.isEmpty(realName)) {
                view.setRealNameText(context.getString(R.string.person_noautonym));
                view.setAutonymTipVisible(isRealMan && TextUtils.isEmpty(realName));
                view.setRealNameColor(context.getResources().getColor(R.color.user_color_R));
            } else {
                view.setRealNameText(context.getString(R.string.person_autonym));
                view.setAutonymTipVisible(false);
                view.setRealNameColor(context.getResources().getColor(R.color.text_color_cccccc));
            }
            //学生认证状态
            int studentStatus = mineInfo.getStudentCertStatus();
            // Student status comes from the same profile, so one call refreshes both verification
            // rows.
            showAutonymStatus(studentStatus);
        }
    }

    private void loadMineInfo() {
        view.showLoading();
        // Loading stays visible until the profile arrives or onFailed hides it.
        new MineInfoRequest().buildCmd(context, new RequestCallback<MineInfo>(this) {
            @Override
            public void onApiSuccess(MineInfo mineInfo) {
                view.hideLoading();
                // Assigned before showUserInfo because that method reads the field.
                SetInfoPresenterImpl.this.mineInfo = mineInfo;
                showUserInfo();

            }
        }).execute();
    }

    // 账户状态 1、2、3 视为未实名；-1 至 -4 时由 certStatus 决定；其余视为已实名
    private boolean isAutonymed() {
        // Example: accountStatus 2 gives false; accountStatus -3 gives true with certStatus 1 and
        // false with certStatus 0; accountStatus 0 or 5 gives true without reading certStatus.
        int accountStatus = mineInfo.getAccountStatus();
        if (accountStatus == 3
                || accountStatus == 2
                || accountStatus == 1) {
            return false;
        } else if (accountStatus == -2
                || accountStatus == -1
                || accountStatus == -3
                || accountStatus == -4) {
            int certStatus = mineInfo.getCertStatus();
            // Only certStatus 1 counts as verified; every other value returns false.
            if (certStatus == 0 || certStatus != 1) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private void uploadHeadPhoto() {
        // Captured as final so the success handler saves the exact URL that was sent, even if
        // headImageUrl changes before the reply.
        final String url = headImageUrl;
        new SetHeadPhotoRequest().setPhoto(url).buildCmd(context, new ApiCallback(this) {
            @Override
            public void onApiSuccess() {
                // Hides the loading started for the upload in onActivityResult.
                view.hideLoading();
                view.showMessage(context.getString(R.string.update_person_head_image_success));
                savedHeadImageUrl = url;
                photoUpdated = true;
            }
        }).execute();
    }
    
    @Override
    public void initialize() {
        // The context must be a SetInfoActivity; a profile passed under the key mineInfo avoids
        // the network fetch.
        mineInfo = (MineInfo) ((SetInfoActivity) context).getIntent().getSerializableExtra("mineInfo");
        if (mineInfo == null) {
            loadMineInfo();
        } else {
            showUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 101 is the request code takePhoto gives the picker.
            if (requestCode == 101) {
                // When the result carries no data Uri, the Uri prepared in takePhoto is cropped
                // instead.
                if (data != null && data.getData() != null) {
                    photoUri = data.getData();
                }
                // The crop writes headImg.png into the cache directory and reports back with
                // Crop.REQUEST_CROP.
                Crop.getInstance().with(photoUri).output(Uri.fromFile
                        (new File(FileUtils.getCachePath(context) + "headImg.png")))
                        .start((SetInfoActivity) context);
            } else if (requestCode == Crop.REQUEST_CROP) {
                view.showLoading(context.getString(R.string.update_person_head_image));
                // Same path the crop wrote to, so the cropped image is what gets uploaded.
                String filePath = FileUtils.getCachePath(context) + "headImg.png";
                new FileUploadApi().setFilePath(filePath).setImage(2)
                        .buildCmd(context, new RequestCallback<FileUploadResult>(this) {
                            @Override
                            public void onApiSuccess(FileUploadResult fileUploadResult) {
                                headImageUrl = fileUploadResult.getUrl();
                                // The new image is previewed before the server records it;
                                // onFailed restores the last saved image if a request fails.
                                loadHeadImage(headImageUrl, sex);
                                // Second step: the uploaded file's URL is now saved to the
                                // profile, and loading stays visible until that request succeeds
                                // or fails.
                                uploadHeadPhoto();
                            }
                        }).execute();
            } else if (requestCode == 102) {
                if (data != null) {
                    String nickName = data.getStringExtra("nickname");
                    if (!TextUtils.isEmpty(nickName)) {
                        view.setNickName(nickName);
                    }
                }
            }
        }
    }
    
    @Override
    public void onMobileChanged(String newMobile) {
        // Keeps the cached profile in step with the view, which gets the formatted number.
        mineInfo.setMobilePhone(newMobile);
        view.setMobilePhone(PhoneUtils.formatMobile(newMobile));
    }

    @Override
    public void onRealNameChanged(String newRealName) {
        // Called from AutonymReceiver; the whole real-name block is redrawn so the tip and colors
        // follow the new name.
        if (mineInfo != null) {
            mineInfo.setRealName(newRealName);
        }
        showRealNameStatus();
    }

    @Override
    public void takePhoto() {
        // The returned Uri is kept so onActivityResult can still crop when the picker result has
        // no data Uri.
        photoUri = ImagePickerUtil.pickImage(context, 101);
    }
    
    @Override
    public void onDestroy() {
        // Unregisters whichever receivers were created, then drops the profile and view
        // references.
        super.onDestroy();
        if (changeMobileReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(changeMobileReceiver);
            changeMobileReceiver = null;
        }
        if (studentCertReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(studentCertReceiver);
            changeMobileReceiver = null;
        }
        if (autonymReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(autonymReceiver);
            autonymReceiver = null;
        }
        mineInfo = null;
        view = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on to Glide so it can trim its memory caches.
        Glide.with(context).onLowMemory();
    }
    
    @Override
    public void openChangeMobile() {
        // No request code is used; the new number arrives through ChangeMobileReceiver, not
        // onActivityResult.
        context.startActivity(new Intent(context, ChangeMobileActivity.class));
    }
    
    @Override
    public void openChangeNickName() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_PERSONAL_CHANGE_NICKNAME);
        // Code 102 routes the chosen nickname back to onActivityResult.
        ChangeNickNameActivity.start(context, 102);
    }
    
    @Override
    public void openAutonym() {
        AutonymFastActivity.startWithCertStatus(context, true);
        // Registered only after the verification screen is opened, so real-name changes are heard
        // only from then on. The receiver is registered once, on the first call.
        if (autonymReceiver == null) {
            autonymReceiver = new AutonymReceiver();
            autonymReceiver.setListener(this);
            LocalBroadcastManager.getInstance(context).registerReceiver(autonymReceiver,
                    new IntentFilter("com.cytavel.autonym.change"));
        }
    }

    @Override
    public void onStudentCertClick() {
        // Does nothing before the profile is loaded. Status -1 opens the student form for
        // real-name-verified users and shows a dialog otherwise. Status 0 shows an under-review
        // page, and status 1 shows a failure page that leads back to the form. Other values, 2
        // included, do nothing.
        if (mineInfo != null) {
            int status = mineInfo.getStudentCertStatus();
            if (status == -1) {
                // 未认证
                if (isAutonymed()) {
                    // 已实名认证
                    Intent intent = new Intent(context, AutonymStudentActivity.class);
                    intent.putExtra("name", mineInfo.getRealName());
                    context.startActivity(intent);
                } else {
                    // No dialog is built once the presenter reports it is destroyed.
                    if (!isDestroy()) {
                        new EasyBikeDialog.Builder(context)
                            .setMessage(getString(R.string.student_cert_tips))
                            .setPositiveButton(getString(R.string.know), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    }
                }
            } else if (status == 0) {
                // 认证中
                SuccessShowInfo info = new SuccessShowInfo();
                info.setTitle(getString(R.string.student_cert_submit));
                info.setIconResId(R.drawable.shenhezhong);
                info.setSubTitle(getString(R.string.student_cert_submit_success));
                info.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
                SuccessShowMsgActivity.start(context, info);
            } else if (status == 1) {
                // 认证失败
                SuccessShowInfo info = new SuccessShowInfo();
                info.setTitle(context.getString(R.string.cert_fail));
                info.setIconResId(R.drawable.renzheng_fail);
                info.setSubTitle(context.getString(R.string.student_cert_fail));
                info.setSubTitleColor(context.getResources().getColor(R.color.color_O));
                info.setConfirmMsg(context.getString(R.string.cert_reset));
                String reason = mineInfo.getStuCertFailedReason();
                if (!TextUtils.isEmpty(reason)) {
                    // The reason line is added only when one exists, formatted into
                    // cert_fail_reason.
                    info.setMessage(context.getString(R.string.cert_fail_reason, reason));
                }
                Intent intent = new Intent(context, AutonymStudentActivity.class);
                intent.putExtra("name", mineInfo.getRealName());
                // The failure page receives the student-form intent with the same name extra, so a
                // retry starts there.
                SuccessShowMsgActivity.startWithIntents(context, info, null, intent, null);
            }
        }
    }

    @Override
    public void submitResult() {
        Intent intent = new Intent();
        // A preview whose save failed leaves photoUpdated false, so the caller gets isUpdate false
        // and no URL.
        if (photoUpdated) {
            intent.putExtra("isUpdate", true);
            intent.putExtra("headImgUrl", savedHeadImageUrl);
        } else {
            intent.putExtra("isUpdate", false);
        }
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
    }

    @Override
    public void onFailed(int requestCode, String error) {
        // Loading is hidden first for either case. A null profile is taken to mean the profile
        // load failed, so only the error text, if any, is shown.
        view.hideLoading();
        if (mineInfo == null) {
            if (!TextUtils.isEmpty(error)) {
                view.showMessage(error);
            }
            return;
        }
        // The head image is reset to the last saved image, which drops any preview shown before
        // saving.
        view.showMessage(context.getString(R.string.update_person_head_image_fail));
        // Falls back to the profile's original portrait when nothing was saved this session; for
        // example, a first upload failing after its preview reverts to getHeadPortrait().
        loadHeadImage(savedHeadImageUrl != null ? savedHeadImageUrl : mineInfo.getHeadPortrait(), sex);
    }

    @Override
    public void onStudentCertResult(int status, String reason) {
        // Updates the cached status so a later tap on the student item takes the matching branch;
        // an empty reason keeps the earlier reason.
        mineInfo.setStudentCertStatus(status);
        if (!TextUtils.isEmpty(reason)) {
            mineInfo.setStuCertFailedReason(reason);
        }
        showAutonymStatus(status);
    }
}
