/*
 * Wires MyRedPacketActivity's layout in ButterKnife's binding form. The constructor looks up four
 * TextView fields and three clickable views under the given root. Each clickable view is stored so
 * unbind can later detach its listener, and each listener forwards to the matching activity
 * method. unbind is meant to run once after construction: it clears the activity's view fields and
 * the listeners, and a second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.redpacket.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class MyRedPacketActivity_ViewBinding implements Unbinder {
    private View submitView;
    private View strategyView;
    private View quesView;
    private MyRedPacketActivity target;

    @UiThread
    public MyRedPacketActivity_ViewBinding(final MyRedPacketActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted text only names the field in that error.
        target.moneyTxtView = (TextView) Utils.findRequiredViewAsType(view, R.id.red_packet_money, "field 'moneyTxtView'", TextView.class);
        target.msgTxtView = (TextView) Utils.findRequiredViewAsType(view, R.id.red_packet_msg, "field 'msgTxtView'", TextView.class);
        target.moneyUnitTxtView = (TextView) Utils.findRequiredViewAsType(view, R.id.red_packet_money_unit, "field 'moneyUnitTxtView'", TextView.class);
        // The submit view is both a field and a click target, so it is found once, then cast and
        // given a listener.
        View view1 = Utils.findRequiredView(view, R.id.red_packet_submit, "field 'submitTxtView' and method 'onRedPacketSubmit'");
        target.submitTxtView = (TextView) Utils.castView(view1, R.id.red_packet_submit, "field 'submitTxtView'", TextView.class);
        submitView = view1;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onRedPacketSubmit();
            }
        });
        // The strategy and question views are bound only to methods, so they are not cast or
        // stored on the activity.
        view1 = Utils.findRequiredView(view, R.id.red_packet_strategy, "method 'onRedPacketStrategy'");
        strategyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onRedPacketStrategy();
            }
        });

        view1 = Utils.findRequiredView(view,R.id.red_packet_ques,"method 'onQuesClick'");
        quesView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onQuesClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the null check and the clearing use the same reference.
        MyRedPacketActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;
        target.moneyTxtView = null;
        target.msgTxtView = null;
        target.moneyUnitTxtView = null;
        target.submitTxtView = null;
        // Removing each listener releases the anonymous listener that refers to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        strategyView.setOnClickListener(null);
        strategyView = null;
        quesView.setOnClickListener(null);
        quesView = null;
    }
}
