/*
 * Generic result page built from a JSON-encoded SuccessShowInfo and up to three optional follow-up
 * intents passed as extras. init hands these to SuccessShowPresenter, which drives every setter
 * here and decides what the confirm, message and jump clicks do. Activity results are also routed
 * to the presenter.
 */
package com.cytavel.userbundle.scsshow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrelia.ckubt.UBTRecordHelper;
import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;
import com.cytavel.userbundle.scsshow.presenter.SuccessShowContract;
import com.cytavel.userbundle.scsshow.presenter.SuccessShowPresenter;

public class SuccessShowMsgActivity extends BaseActivity implements SuccessShowContract.View {

    @BindView(R2.id.top_bar) TopBar topBar;
    @BindView(R2.id.success_showinfo_icon) ImageView iconImgView;
    @BindView(R2.id.success_showinfo_subtitle) TextView subTitleTxtView;
    @BindView(R2.id.success_showinfo_msg_left_icon) ImageView imgLeftView;
    @BindView(R2.id.success_showinfo_message) TextView messageTxtView;
    @BindView(R2.id.success_showinfo_confirm) TextView confirmTxtView;
    @BindView(R2.id.success_showinfo_jump_detail) TextView jumpDetailTxtView;
    @BindView(R2.id.success_showinfo_jump_click) TextView jumpClickTxtView;

    private SuccessShowContract presenter;

    public static void start(Context context, SuccessShowInfo showInfo) {
        // Starts the page with no follow-up intents.
        startWithIntents(context, showInfo, null, null, null);
    }

    /**
     * Each non-null intent is nested under its own key; a null one is left out, and init then
     * reads it back as null.
     */
    public static void startWithIntents(Context context, SuccessShowInfo showInfo, Intent messageIntent,
            Intent successShowIntent, Intent jumpClickIntent) {
        // Adds no NEW_TASK flag, so this needs an Activity context. UserGlobalReceiver builds its
        // own intent with that flag instead of calling here.
        try {
            Intent intent = new Intent(context, SuccessShowMsgActivity.class);
            intent.putExtra("successShowInfo", GsonUtils.toJson(showInfo));
            if (messageIntent != null) {
                intent.putExtra("messageIntent", messageIntent);
            }
            if (successShowIntent != null) {
                intent.putExtra("successShowIntent", successShowIntent);
            }
            if (jumpClickIntent != null) {
                intent.putExtra("jumpClickIntent", jumpClickIntent);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            UBTRecordHelper.recordException(e, "startError", String.valueOf(false));
        }
    }

    @Override protected int getContentView() {
        return R.layout.user_activity_success_infoshow;
    }

    @Override protected void init() {
        super.init();

        // Views are bound before the presenter is created, because showInfo calls the setters on
        // them right away.
        setUnbinder(ButterKnife.bind(this));
        presenter = new SuccessShowPresenter(this, this);
        setPresenter(presenter);

        SuccessShowInfo showInfo = GsonUtils.fromJson(getIntent().getStringExtra("successShowInfo"),
            SuccessShowInfo.class);
        // Any of these three intents can be null when the starter did not supply it.
        Intent messageIntent = getIntent().getParcelableExtra("messageIntent");
        Intent successIntent = getIntent().getParcelableExtra("successShowIntent");
        Intent jumpClickIntent = getIntent().getParcelableExtra("jumpClickIntent");
        presenter.showInfo(showInfo, messageIntent, successIntent, jumpClickIntent);

        // The top-bar back button closes the page directly, without involving the presenter.
        topBar.setOnLeftClickListener(new TopBar.OnLeftActionClickListener() {
            @Override public void onAction() {
                finish();
            }
        });
    }

    /**
     * Results are handed straight to the presenter, which deals with pages it started on its own.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter is cleared before super.onDestroy, so a presenter call made after this point
     * would hit a null reference.
     */
    @Override protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.success_showinfo_confirm)
    public void onConfirmClick() {
        presenter.onConfirmClick();
    }

    @OnClick(R2.id.success_showinfo_message)
    public void onMessageClick() {
        presenter.onMessageClick();
    }

    @OnClick(R2.id.success_showinfo_jump_click)
    public void onJumpClick() {
        presenter.onJumpClick();
    }

    @Override public void setTitle(String title) {
        topBar.setTitle(title);
    }

    @Override public void setSubTitleVisible(boolean isVisible) {
        subTitleTxtView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void setSubTitleColor(@ColorInt int color) {
        subTitleTxtView.setTextColor(color);
    }

    @Override public void setSubTitle(String subTitle) {
        subTitleTxtView.setText(subTitle);
    }

    @Override public void setIconRes(@DrawableRes int iconResId) {
        iconImgView.setImageResource(iconResId);
    }

    /**
     * The flag only toggles the icon next to the message between visible and gone; it does not
     * change the image.
     */
    @Override public void setMessageLeftDrawable(boolean isBlueUnicorn) {
        imgLeftView.setVisibility(isBlueUnicorn ? View.VISIBLE : View.GONE);
    }

    @Override public void setMessageColor(@ColorInt int color) {
        messageTxtView.setTextColor(color);
    }

    @Override public void setMessage(String message) {
        messageTxtView.setText(message);
    }

    @Override public void setMessageVisible(boolean isVisible) {
        messageTxtView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses TextView's default unit, scaled pixels, for the value.
     */
    @Override public void setMessageTextSize(int textSize) {
        messageTxtView.setTextSize(textSize);
    }

    @Override public void setConfirmText(String confirmText) {
        confirmTxtView.setText(confirmText);
    }

    @Override public void setConfirmVisible(boolean isVisible) {
        confirmTxtView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void setJumpDetail(String detailJump) {
        jumpDetailTxtView.setText(detailJump);
    }

    @Override public void setJumpClick(String jumpClick) {
        jumpClickTxtView.setText(jumpClick);
    }
}
