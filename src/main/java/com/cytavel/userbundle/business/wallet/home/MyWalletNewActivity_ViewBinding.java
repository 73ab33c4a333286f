/*
 * Connects MyWalletNewActivity to its layout: the constructor looks up each required view in the
 * source view by id, stores it in the matching activity field, and gives the clickable ones a
 * debouncing listener that calls the activity's handler method. Views that carry a listener are
 * also kept here, so unbind can detach every listener and null every activity field. A binding is
 * meant to be unbound once; a second unbind throws.
 */
package com.cytavel.userbundle.business.wallet.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.view.RideCardView;

public class MyWalletNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private MyWalletNewActivity target;

  /**
   * Each of these view fields is kept only so unbind can remove the listener attached in the
   * constructor.
   */
  private View viewWalletRideCard;

  private View viewRideCardGateway;

  private View viewWalletPay;

  private View viewCoupons;

  private View viewRedbag;

  private View viewExchange;

  private View viewAliNoPassword;

  private View viewDepositRefund;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, and
   * the description string names the field or method in that error.
   */
  @UiThread
  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    this.target = target;

    View view;
    // This id serves as both a field and a click target, so it is found once, cast to
    // RideCardView, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.wallet_ride_card, "field 'rideCardView' and method 'onCardLineClick'");
    target.rideCardView = Utils.castView(view, R.id.wallet_ride_card, "field 'rideCardView'", RideCardView.class);
    viewWalletRideCard = view;
    // A DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches the activity handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardLineClick();
      }
    });
    // These views are read-only fields with no click handling, so they are not kept for unbind.
    target.walletMoneyTxtView = Utils.findRequiredViewAsType(source, R.id.wallet_money_tv, "field 'walletMoneyTxtView'", TextView.class);
    target.depositTxtView = Utils.findRequiredViewAsType(source, R.id.mywallet_deposit_tv, "field 'depositTxtView'", TextView.class);
    target.couponsCountTxtView = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'couponsCountTxtView'", TextView.class);
    target.redbagTxtView = Utils.findRequiredViewAsType(source, R.id.wallet_redbag_tv, "field 'redbagTxtView'", TextView.class);
    target.depositMoreImgView = Utils.findRequiredViewAsType(source, R.id.mywallet_deposit_more_img, "field 'depositMoreImgView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tv_ali_no_password_status, "field 'statusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ride_card_gateway_layout, "field 'rideCardDetailGateWay' and method 'onGotoMyRideCard'");
    target.rideCardDetailGateWay = Utils.castView(view, R.id.ride_card_gateway_layout, "field 'rideCardDetailGateWay'", ViewGroup.class);
    viewRideCardGateway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoMyRideCard();
      }
    });
    target.rideCardContainer = Utils.findRequiredViewAsType(source, R.id.ride_card_container, "field 'rideCardContainer'", ViewGroup.class);
    // The pay, coupons, redbag, exchange, no-password and deposit rows are bound for clicks only;
    // they get no activity field and are kept solely for unbinding.
    view = Utils.findRequiredView(source, R.id.layout_wallet_pay, "method 'onPayClick'");
    viewWalletPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupons, "method 'onCouponsClick'");
    viewCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_redbag, "method 'onRedBagClick'");
    viewRedbag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedBagClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exchange, "method 'onExchangeClick'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali_no_password, "method 'onAliNoPasswordPay'");
    viewAliNoPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAliNoPasswordPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.mywallet_deposit_llt, "method 'onRefundDeposite'");
    viewDepositRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundDeposite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletNewActivity target = this.target;
    // A second call fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the view tree after unbinding.
    target.rideCardView = null;
    target.walletMoneyTxtView = null;
    target.depositTxtView = null;
    target.couponsCountTxtView = null;
    target.redbagTxtView = null;
    target.depositMoreImgView = null;
    target.statusTextView = null;
    target.rideCardDetailGateWay = null;
    target.rideCardContainer = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // captures the activity.
    viewWalletRideCard.setOnClickListener(null);
    viewWalletRideCard = null;
    viewRideCardGateway.setOnClickListener(null);
    viewRideCardGateway = null;
    viewWalletPay.setOnClickListener(null);
    viewWalletPay = null;
    viewCoupons.setOnClickListener(null);
    viewCoupons = null;
    viewRedbag.setOnClickListener(null);
    viewRedbag = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewAliNoPassword.setOnClickListener(null);
    viewAliNoPassword = null;
    viewDepositRefund.setOnClickListener(null);
    viewDepositRefund = null;
  }
}
