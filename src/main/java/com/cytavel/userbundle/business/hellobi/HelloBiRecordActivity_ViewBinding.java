/*
 * Wires HelloBiRecordActivity's annotated fields and click handlers to views found in a source
 * view, and undoes that wiring on unbind. The constructor looks up each required view, casting it
 * to the field's type, and installs click listeners that call the activity's handler methods; the
 * three clicked views are kept so unbind can remove their listeners. unbind may run only once.
 */
package com.cytavel.userbundle.business.hellobi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

public class HelloBiRecordActivity_ViewBinding implements Unbinder {
  private HelloBiRecordActivity target;

  private View ruleView;

  private View backView;

  private View lifeHouseView;

  @UiThread
  public HelloBiRecordActivity_ViewBinding(final HelloBiRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the string
    // names the field in that error.
    target.detailListView = Utils.findRequiredViewAsType(source, R.id.hellob_detail_lv, "field 'detailListView'", PullListView.class);
    target.countTxtView = Utils.findRequiredViewAsType(source, R.id.hellob_count, "field 'countTxtView'", TextView.class);
    target.tvOverdueEOM = Utils.findRequiredViewAsType(source, R.id.tv_overdue_eom, "field 'tvOverdueEOM'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.message_empty_tv, "field 'tvEmpty'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    // The rule text view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.hellob_rule_tv, "field 'helloRuleTv' and method 'onHellobRuleClick'");
    target.helloRuleTv = Utils.castView(view, R.id.hellob_rule_tv, "field 'helloRuleTv'", TextView.class);
    ruleView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.onHellobRuleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onTvBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.onTvBackClick(p_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life_house, "method 'onLifeHouseClicked'");
    lifeHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_view) {
        target.onLifeHouseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloBiRecordActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailListView = null;
    target.countTxtView = null;
    target.tvOverdueEOM = null;
    target.tvEmpty = null;
    target.ivRedPoint = null;
    target.helloRuleTv = null;

    // Removing the listeners stops the views from keeping references that call into the released
    // activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
    lifeHouseView.setOnClickListener(null);
    lifeHouseView = null;
  }
}
