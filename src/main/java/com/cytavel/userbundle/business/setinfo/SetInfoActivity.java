/*
 * Profile settings screen acting as the view side of SetInfoPresenter. init binds views with
 * ButterKnife before it creates SetInfoPresenterImpl and calls initialize, so the presenter's
 * calls to the setters below find bound views. Taps on the head image, nickname, phone, real-name
 * and student-certificate rows go to the presenter, and so do activity results. The system back
 * key and the top-bar back both call submitResult instead of closing the screen here.
 */
package com.cytavel.userbundle.business.setinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.setinfo.presenter.SetInfoPresenter;
import com.cytavel.userbundle.business.setinfo.presenter.SetInfoPresenterImpl;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SetInfoActivity extends BaseBackActivity implements SetInfoPresenter.SetInfoView {

    @BindView(R.id.view_person_headimg)
    ImageView headImgView;
    @BindView(R.id.setinfo_nickname_tv)
    TextView nickNameTxtView;
    @BindView(R.id.setinfo_phone_tv)
    TextView phoneTxtView;

    @BindView(R.id.setinfo_autonym_tv)
    TextView autonymTxtView;
    @BindView(R.id.setinfo_registertime_tv)
    TextView timeTxtView;
    @BindView(R.id.setinfo_stucert_ll)
    LinearLayout setinfo_stucertLl;
    @BindView(R.id.setinfo_stucert_tv)
    TextView stuCertTxtView;
    private SetInfoPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.user_activity_setinfo;
    }


    @Override
    protected void init() {
        super.init();
        // The binding is handed to the base activity through setUnbinder so it can be released
        // with the activity.
        setUnbinder(ButterKnife.bind(this));
        presenter = new SetInfoPresenterImpl(this, this);
        // setPresenter registers the presenter with the base activity before initialize triggers
        // any view callbacks.
        setPresenter(presenter);
        presenter.initialize();
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setHeadImageRes(int imgRes) {
        headImgView.setImageResource(imgRes);
    }

    /**
     * time is epoch milliseconds. It is boxed to a Long, which DateFormat.format accepts as
     * milliseconds, and shown as year.month.day in the device's default time zone.
     */
    @Override
    public void setCreateDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String registTime = sdf.format(time);
        timeTxtView.setText(registTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** 更换头像 */
    @OnClick(R.id.person_headimg_rl)
    public void changeUserHeadImage() {
        presenter.takePhoto();
    }

    @Override
    public void setHeadImage(Drawable drawable) {
        headImgView.setImageDrawable(drawable);
    }

    @Override
    public void setNickName(String nickName) {
        nickNameTxtView.setText(nickName);
    }

    /** 更改昵称 */
    @OnClick({R.id.edit_iv, R.id.setinfo_nickname_tv})
    public void onChangeNickName() {
        presenter.openChangeNickName();
    }

    @Override
    public void setMobilePhone(String mobile) {
        phoneTxtView.setText(mobile);
    }

    /** 更改手机号 */
    @OnClick(R.id.setinfo_phone_ll)
    public void onChangeMobile() {
        presenter.openChangeMobile();
    }

    /**
     * Visibility is not changed. true attaches a double-click-guarded listener that opens
     * real-name verification; false removes the listener so the text stops responding.
     */
    @Override
    public void setAutonymTipVisible(boolean visible) {
        autonymTxtView.setOnClickListener(visible ? new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                presenter.openAutonym();
            }
        } : null);
    }

    @Override
    public void setRealNameText(String realNameText) {
        autonymTxtView.setText(realNameText);
    }

    @Override
    public void setRealNameColor(int color) {
        autonymTxtView.setTextColor(color);
    }

    /**
     * Same pattern for the student-certificate row: enabled attaches a listener calling
     * onStudentCertClick, and disabled clears it.
     */
    @Override
    public void setActionEnabled(boolean enabled) {
        if (enabled) {
            setinfo_stucertLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onStudentCertClick();
                }
            });
        } else {
            setinfo_stucertLl.setOnClickListener(null);
        }
    }

    @Override
    public void setStatusText(String text) {
        stuCertTxtView.setText(text);
    }

    @Override
    public void setStatusColor(int color) {
        stuCertTxtView.setTextColor(color);
    }

    /**
     * super is not called, so pressing back closes the screen only if submitResult does so.
     */
    @Override
    public void onBackPressed() {
        presenter.submitResult();
    }

    @Override
    protected void goBack() {
        presenter.submitResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, dropping this activity's reference to the presenter.
        presenter = null;
    }
}
