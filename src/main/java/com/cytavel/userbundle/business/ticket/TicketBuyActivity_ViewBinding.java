/*
 * Connects TicketBuyActivity's annotated fields and click handlers to the views of its inflated
 * layout, in the style of ButterKnife-generated bindings. The constructor looks up every required
 * view, failing with an exception if one is absent or of the wrong type, and attaches debounced
 * click listeners for submit and the rule row. unbind reverses this by clearing the target's
 * fields and detaching both listeners, and it may run only once.
 */
package com.cytavel.userbundle.business.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.TopBar;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ticket.view.TicketBuyView;

public class TicketBuyActivity_ViewBinding implements Unbinder {
  private TicketBuyActivity target;

  private View viewBuyClause;

  /**
   * Views carrying click listeners are kept so unbind can detach them; the submit view is also
   * stored in target.submitTxtView.
   */
  private View viewSubmit;

  @UiThread
  public TicketBuyActivity_ViewBinding(TicketBuyActivity target, View source) {
    this.target = target;

    View view;
    target.buyView = Utils.findRequiredViewAsType(source, R.id.ticket_buy_view, "field 'buyView'", TicketBuyView.class);
    target.ruleTxtView = Utils.findRequiredViewAsType(source, R.id.ticket_rule_tv, "field 'ruleTxtView'", TextView.class);
    target.timeTxtTv = Utils.findRequiredViewAsType(source, R.id.ticket_time_tv, "field 'timeTxtTv'", TextView.class);
    // The submit view is looked up once and serves both as a field and as the onSubmit click
    // source, so its description names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitTxtView' and method 'onSubmit'");
    target.submitTxtView = Utils.castView(view, R.id.submit, "field 'submitTxtView'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.activityCycleTv = Utils.findRequiredViewAsType(source, R.id.activity_cycle_tv, "field 'activityCycleTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.ticketDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'ticketDesTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.ticketIv = Utils.findRequiredViewAsType(source, R.id.ticket_iv, "field 'ticketIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buy_clause_rlly, "method 'onRuleClick'");
    viewBuyClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBuyActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyView = null;
    target.ruleTxtView = null;
    target.timeTxtTv = null;
    target.submitTxtView = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.activityCycleTv = null;
    target.scrollView = null;
    target.topBar = null;
    target.ticketDesTv = null;
    target.totalPriceTv = null;
    target.ticketIv = null;

    // Removing the listeners stops their anonymous classes from keeping the activity reachable
    // through the views.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBuyClause.setOnClickListener(null);
    viewBuyClause = null;
  }
}
