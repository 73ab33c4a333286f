/*
 * Drives the general success screen from a SuccessShowInfo. showInfo merges up to three
 * caller-supplied intents into the info, pushes each non-empty field to the view and logs an
 * optional page-view event. The click handlers and onActivityResult read that stored info to
 * choose where to go, so showInfo must run first. Confirm either starts its intent and finishes,
 * starts it for a result, or returns to the main screen; a matching OK result is passed back to
 * the caller before the screen finishes.
 */
package com.cytavel.userbundle.scsshow.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.ubt.ClickBtnLogEvent;
import com.cytavel.bundlelibrary.ubt.PageViewLogEvent;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.corebundle.ubt.LogEvents;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;

public class SuccessShowPresenter extends AbstractPresenter implements SuccessShowContract {
    /**
     * Set only when showInfo gets a non-null info; every click and result method reads it.
     */
    private SuccessShowInfo successShowInfo;
    private Activity activity;
    private View view;

    public SuccessShowPresenter(Activity activity, View view) {
        super(activity, view);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void showInfo(SuccessShowInfo successinfo, Intent intent,
                         Intent secondIntent, Intent jumpClickIntent) {
        // Without info there is nothing to show, so the screen closes at once.
        if (successinfo == null) {
            view.finish();
            return;
        }

        this.successShowInfo = successinfo;
        // A non-null intent replaces the one in the info; a null one keeps whatever the info
        // already holds.
        if (intent != null) {
            successinfo.setMessageIntent(intent);
        }
        if (secondIntent != null) {
            successinfo.setSuccessShowIntent(secondIntent);
        }
        if (jumpClickIntent != null) {
            successinfo.setJumpClickIntent(jumpClickIntent);
        }

        if (!TextUtils.isEmpty(successinfo.getTitle())) {
            view.setTitle(successinfo.getTitle());
        }

        // Zero means no icon was given, so the current icon stays.
        if (successinfo.getIconResId() != 0) {
            view.setIconRes(successinfo.getIconResId());
        }

        // Visibility is set on both branches so the subtitle row never shows empty.
        if (!TextUtils.isEmpty(successinfo.getSubTitle())) {
            view.setSubTitle(successinfo.getSubTitle());
            view.setSubTitleVisible(true);
        } else {
            view.setSubTitleVisible(false);
        }

        if (successinfo.getSubTitleColor() != 0) {
            view.setSubTitleColor(successinfo.getSubTitleColor());
        }

        if (!TextUtils.isEmpty(successinfo.getMessage())) {
            view.setMessage(successinfo.getMessage());
            view.setMessageVisible(true);
            // The left drawable is applied only when there is a message to sit beside.
            view.setMessageLeftDrawable(successinfo.isShowMessageLeftDrawable());
        } else {
            view.setMessageVisible(false);
        }

        if (successinfo.getMessageColor() != 0) {
            view.setMessageColor(successinfo.getMessageColor());
        }

        // Zero keeps the view's current text size.
        if (successinfo.getMessageTextSize() != 0) {
            view.setMessageTextSize(successinfo.getMessageTextSize());
        }

        String confirmMsg = successinfo.getConfirmMsg();
        if (!TextUtils.isEmpty(confirmMsg)) {
            view.setConfirmText(confirmMsg);
        }
        // The flag alone decides visibility, even when no confirm text was given.
        view.setConfirmVisible(successinfo.isShowConfirm());

        String jumpDetailStr = successinfo.getJumpDetail();
        if (!TextUtils.isEmpty(jumpDetailStr)) {
            view.setJumpDetail(jumpDetailStr);
        }

        String jumpClickStr = successinfo.getJumpClick();
        if (!TextUtils.isEmpty(jumpClickStr)) {
            view.setJumpClick(jumpClickStr);
        }

        // The page-view event is stored as JSON and parsed into a PageViewLogEvent before logging.
        if (!TextUtils.isEmpty(successinfo.getPageLogEvent())) {
            UbtLogger.onEvent(context, GsonUtils.fromJson(successinfo.getPageLogEvent(), PageViewLogEvent.class));
        }
    }

    @Override
    public void onMessageClick() {
        // Without an intent the click does nothing, and no event is logged; the screen stays open
        // in both cases.
        Intent intent = successShowInfo.getMessageIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(successShowInfo.getMessageClickLogEvent())) {
                UbtLogger.onEvent(context, GsonUtils.fromJson(successShowInfo.getMessageClickLogEvent(), ClickBtnLogEvent.class));
            }
            activity.startActivity(intent);
        }
    }

    @Override
    public void onConfirmClick() {
        Intent intent = successShowInfo.getSuccessShowIntent();
        if (intent != null) {
            if (!TextUtils.isEmpty(successShowInfo.getConfirmClickLogEvent())) {
                UbtLogger.onEvent(context, GsonUtils.fromJson(successShowInfo.getConfirmClickLogEvent(), ClickBtnLogEvent.class));
            }

            // Zero means no result is expected, so the screen starts the intent and finishes.
            // Otherwise it stays open: with request code 5, startActivityForResult(intent, 5) runs
            // and onActivityResult later finishes it.
            int requestCode = successShowInfo.getRequestCode();
            if (requestCode == 0) {
                activity.startActivity(intent);
                view.finish();
            } else {
                view.startActivityForResult(intent, requestCode);
            }
        } else {
            // With no confirm intent, confirm falls back to the main screen.
            goToMain();
        }
    }

    @Override
    public void onJumpClick() {
        Intent intent = successShowInfo.getJumpClickIntent();
        if (intent != null) {
            activity.startActivity(intent);
        }
        // The screen finishes even when there is no intent to start.
        view.finish();
    }

    private void goToMain() {
        Intent intent = new Intent();
        // Uses the same class name and flags as backToMain in SuccessShowMsgPresenter.
        intent.setClassName(this.context, "com.cytavel.atlas.business.main.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.context.startActivity(intent);
        view.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results leave the screen open. An OK with a different request code still
        // finishes, but without setting a result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == successShowInfo.getRequestCode()) {
                view.setResult(Activity.RESULT_OK, data);
            }
            view.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the info, activity and view so the presenter holds no screen references after
        // destruction.
        successShowInfo = null;
        activity = null;
        view = null;
    }
}
