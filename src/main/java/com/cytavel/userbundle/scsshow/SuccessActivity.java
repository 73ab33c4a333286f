/*
 * Result page that opens from a JSON-encoded SuccessInfo and hands all display logic to
 * SuccessShowMsgPresenter. The presenter calls back through the View methods here to fill the
 * title, message, button, logo, rights list and ride-card area. Clicks on the confirm button and
 * on the card view are sent back to the presenter, and back, the top-bar back and the confirm
 * button all lead to backToMain.
 */
package com.cytavel.userbundle.scsshow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.ridecard.buy.view.JointCardRightsListView;
import com.cytavel.userbundle.business.ridecard.buy.view.JointCardRightsView;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.scsshow.presenter.SuccessShowMsgContract;
import com.cytavel.userbundle.scsshow.presenter.SuccessShowMsgPresenter;
import com.cytavel.userbundle.scsshow.view.ResultCardView;

import java.util.List;

/**
 * 成功页面（包括领取骑行卡的入口）
 */
public class SuccessActivity extends BaseBackActivity implements SuccessShowMsgContract.View, ResultCardView.ResultCardClickListener {
  @BindView(R2.id.success_title) TextView successTitle;
  @BindView(R2.id.success_message) TextView successMessage;
  @BindView(R2.id.success_showinfo_confirm) TextView confirmView;
  @BindView(R2.id.result_card_view) ResultCardView resultCardView;
  @BindView(R2.id.zmmy_logo_view) ImageView zmmyLogoView;
  @BindView(R2.id.joint_card_rights_list_view) JointCardRightsListView jointCardRightsListView;

  private SuccessShowMsgContract presenter;

  /**
   * Serializes the info to JSON under "successInfo", the key init reads back.
   */
  public static void start(Context context, SuccessInfo info) {
    Intent intent = new Intent(context, SuccessActivity.class);
    intent.putExtra("successInfo", GsonUtils.toJson(info));
    // A push (UserGlobalReceiver) starts this page from a receiver's context, outside any task.
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override protected int getContentView() {
    return R.layout.user_activity_success_show;
  }

  @Override public int getTopBarId() {
    return R.id.top_bar;
  }

  @Override protected void init() {
    super.init();

    // Binding must happen before the result card listener is set and before the presenter fills
    // any view.
    setUnbinder(ButterKnife.bind(this));
    // Card clicks come back through onHelloHouseClick and onRideCardReceiveClick.
    resultCardView.setClickListener(this);

    presenter = new SuccessShowMsgPresenter(this, this);
    setPresenter(presenter);
    // The presenter fills every view through the View callbacks, so it must exist before showInfo
    // runs.
    presenter.showInfo(GsonUtils.fromJson(getIntent().getStringExtra("successInfo"), SuccessInfo.class));
  }

  /**
   * The top-bar back does not simply finish; like the system back key, it goes to the presenter's
   * main-page exit.
   */
  @Override protected void goBack() {
    presenter.backToMain();
  }

  @Override public void onBackPressed() {
    presenter.backToMain();
  }

  /**
   * The presenter is cleared before super.onDestroy, so a presenter callback after this point
   * would hit a null reference.
   */
  @Override protected void onDestroy() {
    presenter = null;
    super.onDestroy();
  }

  @OnClick(R2.id.success_showinfo_confirm)
  public void onSuccessShowConfirmClick() {
    presenter.backToMain();
  }

  @Override public void setMessageColor(int color) {
    successMessage.setTextColor(color);
  }

  @Override public void showRideCard(ReceiveRideCardInfo rideCardInfo, ReceiveHelloBiInfo hellobiInfo) {
    resultCardView.initCardInfo(rideCardInfo, hellobiInfo);
  }

  /**
   * Setting a message also makes the message view visible.
   */
  @Override public void setMessage(String message) {
    successMessage.setVisibility(View.VISIBLE);
    successMessage.setText(message);
  }

  @Override public void setTitle(String title) {
    successTitle.setText(title);
  }

  @Override public void setButtonText(String confirmText) {
    confirmView.setText(confirmText);
  }

  /**
   * Does not close the page: it only switches the card view to its "ride card received" state.
   */
  @Override public void close() {
    resultCardView.setReceiveRideCardSuccess();
  }

  @Override public void setZmLogoVisible(boolean isVisible) {
    zmmyLogoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override public void setRights(List<JointCardRightsView.RightsInfo> rights) {
    // Sets the text size to 14 on every call, before the list is filled.
    jointCardRightsListView.setTextSize(14);
    jointCardRightsListView.setList(rights);
  }

  @Override public void onHelloHouseClick() {
    presenter.onDetailClick();
  }

  /**
   * The card size reported by the card view is passed to receiveAward unchanged.
   */
  @Override public void onRideCardReceiveClick(int rideCardSize) {
    presenter.receiveAward(rideCardSize);
  }
}
