/*
 * Connects each view field and click handler of VipHomePageActivity to views found by id under a
 * source view, and undoes this in unbind. The constructor looks up every view as required and
 * casts it where the field type needs it. It assigns each view into the activity and, for
 * clickable views, installs a DebouncingOnClickListener that calls the matching handler. It keeps
 * its own reference to each clickable view so that unbind can clear those listeners after nulling
 * the activity's fields. unbind may run only once per instance.
 */
package com.cytavel.userbundle.business.vip.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.vip.home.view.VipProgressView;

public class VipHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private VipHomePageActivity target;

  /**
   * This field and the five below are held only so unbind can detach their click listeners.
   */
  private View strategyView;

  private View rideInsuranceView;

  private View getRideCardView;

  private View customerView;

  private View moreBenefitsView;

  private View preRideCardView;

  @UiThread
  public VipHomePageActivity_ViewBinding(final VipHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another class, so a layout edit fails here at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhone'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'tvVipLevel'", TextView.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'", ImageView.class);
    target.tvGrowStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_grow_status, "field 'tvGrowStatus'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_strategy, "field 'tvStrategy' and method 'onStrategyClick'");
    target.tvStrategy = Utils.castView(view, R.id.tv_strategy, "field 'tvStrategy'", TextView.class);
    strategyView = view;
    // DebouncingOnClickListener ignores further clicks until its shared flag is reset on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStrategyClick();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", VipProgressView.class);
    view = Utils.findRequiredView(source, R.id.iv_ride_insurance, "field 'ivRideInsurance' and method 'onRideInsuranceClick'");
    // ivRideInsurance and ivCustomer are plain View fields, so no cast is needed.
    target.ivRideInsurance = view;
    rideInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRideInsuranceClick();
      }
    });
    target.ivLifeHouse = Utils.findRequiredView(source, R.id.iv_life_house, "field 'ivLifeHouse'");
    target.ivGetRideCard = Utils.findRequiredView(source, R.id.iv_get_ride_card, "field 'ivGetRideCard'");
    view = Utils.findRequiredView(source, R.id.tv_get_ride_card, "field 'tvGetRideCard' and method 'onGetRideCardClick'");
    target.tvGetRideCard = Utils.castView(view, R.id.tv_get_ride_card, "field 'tvGetRideCard'", TextView.class);
    getRideCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetRideCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_customer_service, "field 'ivCustomer' and method 'onCustomerClick'");
    target.ivCustomer = view;
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_benefits, "field 'tvMoreBenefits' and method 'onMoreBenefitsClick'");
    target.tvMoreBenefits = Utils.castView(view, R.id.tv_more_benefits, "field 'tvMoreBenefits'", TextView.class);
    moreBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreBenefitsClick();
      }
    });
    target.lltRideCardLastMonth = Utils.findRequiredViewAsType(source, R.id.llt_ride_card_last_month, "field 'lltRideCardLastMonth'", LinearLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.bottom_empty_view, "field 'emptyView'");
    // This view has no field in the activity; it is looked up only to carry the onPreRideCardClick
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_ride_card_last_month, "method 'onPreRideCardClick'");
    preRideCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreRideCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHomePageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvVipLevel = null;
    target.ivBadge = null;
    target.tvGrowStatus = null;
    target.tvStrategy = null;
    target.progressView = null;
    target.ivRideInsurance = null;
    target.ivLifeHouse = null;
    target.ivGetRideCard = null;
    target.tvGetRideCard = null;
    target.ivCustomer = null;
    target.tvMoreBenefits = null;
    target.lltRideCardLastMonth = null;
    target.emptyView = null;

    // Detaching the listeners drops their hold on the activity, since each anonymous listener
    // captures target.
    strategyView.setOnClickListener(null);
    strategyView = null;
    rideInsuranceView.setOnClickListener(null);
    rideInsuranceView = null;
    getRideCardView.setOnClickListener(null);
    getRideCardView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    moreBenefitsView.setOnClickListener(null);
    moreBenefitsView = null;
    preRideCardView.setOnClickListener(null);
    preRideCardView = null;
  }
}
