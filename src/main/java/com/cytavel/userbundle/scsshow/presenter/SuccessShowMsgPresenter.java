/*
 * Presents a success result from a SuccessInfo and lets the user claim an award, open a detail
 * page or return to the main screen. showInfo stores the info and pushes its fields to the view.
 * receiveAward and onDetailClick then read that stored info, so they need a prior showInfo with a
 * non-null argument. Both award requests report to one shared callback, which hides the loading
 * and either closes the screen or shows an error. onDestroy drops the view reference.
 */
package com.cytavel.userbundle.scsshow.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.command.base.ApiCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.ubt.ClickBtnLogEvent;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.corebundle.ubt.LogEvents;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.lifthouse.LiftHouseJumpActivity;
import com.cytavel.userbundle.business.ridecard.award.model.api.ReceiveRideCardAwardRequest;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardRight;
import com.cytavel.userbundle.business.ridecard.buy.view.JointCardRightsView;
import com.cytavel.userbundle.scsshow.model.api.ReceiveCardRequest;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;

import java.util.ArrayList;
import java.util.List;

public class SuccessShowMsgPresenter extends AbstractPresenter implements SuccessShowMsgContract {
    /**
     * Shared by both award requests. On success it reports the success string through showError,
     * the view's message path, then closes the screen.
     */
    private ApiCallback commandCallback = new ApiCallback(this) {
        public void onApiSuccess() {
            SuccessShowMsgPresenter.this.view.hideLoading();
            SuccessShowMsgPresenter.this.view.showError(SuccessShowMsgPresenter.this.getString(R.string.str_receive_card_success));
            SuccessShowMsgPresenter.this.view.close();
        }

        @Override
        public void onFailed(int code, String errorMsg) {
            // The base failure handling runs before the loading indicator is hidden.
            super.onFailed(code, errorMsg);
            SuccessShowMsgPresenter.this.view.hideLoading();
            // An empty server message falls back to the generic receive-failed string.
            SuccessShowMsgPresenter.this.view.showError(TextUtils.isEmpty(errorMsg) ? SuccessShowMsgPresenter.this.getString(R.string.str_ride_card_award_receive_fail) : errorMsg);
        }
    };
    /**
     * Set only by showInfo with a non-null argument.
     */
    private SuccessInfo successInfo;
    private View view;

    public SuccessShowMsgPresenter(Activity activity, View view) {
        super(activity, view);
        this.view = view;
    }

    @Override
    public void backToMain() {
        Intent intent = new Intent();
        // The main screen is named by string, so this bundle needs no compile-time reference to
        // its class. goToMain in SuccessShowPresenter uses the same class name and flags.
        intent.setClassName(this.context, "com.cytavel.atlas.business.main.MainActivity");
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes any activities
        // above an existing MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.context.startActivity(intent);
        this.view.finish();
    }

    @Override
    public void receiveAward(int rightCategory) {
        this.view.showLoading();
        // Only categories 0 and 1 send a request; any other value sends nothing.
        if (rightCategory == 0) {
            // Category 0 sends the card type taken from the stored info.
            new ReceiveCardRequest().setReceiveCardType(this.successInfo.getType()).buildCmd(this.context, (RequestCallback) this.commandCallback).execute();
        } else if (rightCategory == 1) {
            // Category 1 sends the award request with a null guid.
            new ReceiveRideCardAwardRequest().setGuid(null).buildCmd(this.context, (RequestCallback) this.commandCallback).execute();
        }
    }

    @Override
    public void showInfo(SuccessInfo successInfo) {
        // A null info is ignored, leaving the earlier info and the view unchanged.
        if (successInfo != null) {
            this.successInfo = successInfo;
            this.view.setTitle(successInfo.getTitle());
            // Zero means no colour was given, so the view keeps its current message colour.
            if (successInfo.getMessageColor() != 0) {
                this.view.setMessageColor(successInfo.getMessageColor());
            }
            if (!TextUtils.isEmpty(successInfo.getMessage())) {
                this.view.setMessage(successInfo.getMessage());
            }
            if (!TextUtils.isEmpty(successInfo.getBtnText())) {
                this.view.setButtonText(successInfo.getBtnText());
            }
            // Each RideCardRight is copied field by field into the view's RightsInfo; a null or
            // empty list skips setRights.
            if (!(successInfo.getJointCardRights() == null || successInfo.getJointCardRights().isEmpty())) {
                List<JointCardRightsView.RightsInfo> rights = new ArrayList<>();
                for (RideCardRight rideCardRight : successInfo.getJointCardRights()) {
                    JointCardRightsView.RightsInfo rightsInfo = new JointCardRightsView.RightsInfo();
                    rightsInfo.setAvatar(rideCardRight.getRightIcon());
                    rightsInfo.setAvatarId(rideCardRight.getRightIconResId());
                    rightsInfo.setJumpUrl(rideCardRight.getScatteredPage());
                    rightsInfo.setName(rideCardRight.getRightText());
                    rights.add(rightsInfo);
                }
                this.view.setRights(rights);
            }
            // Unlike the optional fields above, the ride card, HelloBi info and logo flag are
            // always pushed.
            this.view.showRideCard(successInfo.getRideCardInfo(), successInfo.getHelloBiInfo());
            this.view.setZmLogoVisible(successInfo.isShowZmLogo());
        }
    }

    @Override
    public void onDetailClick() {
        // Reads the HelloBi info of the stored SuccessInfo. The click event is stored as JSON and
        // parsed into a ClickBtnLogEvent before logging.
        String clickUbtLog = this.successInfo.getHelloBiInfo().getClickUbtLogEvent();
        if (!TextUtils.isEmpty(clickUbtLog)) {
            UbtLogger.onEvent(this.context, GsonUtils.fromJson(clickUbtLog, ClickBtnLogEvent.class));
        }
        // The detail page opens whether or not an event was logged.
        LiftHouseJumpActivity.start(this.context, null, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }
}
