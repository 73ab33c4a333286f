/*
 * Connects UserMenuActivity's annotated fields and click methods to the views under a source root,
 * and undoes that connection later. The constructor looks up each id, casts it where a field needs
 * a specific widget type, and attaches a debouncing listener that calls the matching handler.
 * Every view with a listener is kept, so unbind can detach the listeners and then null the
 * activity's six view fields. The constructor is marked @UiThread, and unbind may run only once.
 */
package com.cytavel.userbundle.business.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class UserMenuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is also how a repeated unbind is detected.
     */
    private UserMenuActivity target;
    /**
     * The seven clickable views are held only so unbind can remove their listeners. Wallet, hlb,
     * invite and route have no matching field in the activity.
     */
    private View headView;
    private View creditView;
    private View vipLevelView;
    private View walletView;
    private View hlbView;
    private View inviteView;
    private View routeView;

    @UiThread
    public UserMenuActivity_ViewBinding(UserMenuActivity target, View source) {
        this.target = target;
        // findRequiredView fails with this description in its message when the id is missing from
        // the layout, so a layout change surfaces here at bind time.
        View view = Utils.findRequiredView(source, R.id.menu_head_img, "field 'headImgView' and method 'onHeadClick'");
        // The same view object is cast for the field and reused for the listener, avoiding a
        // second lookup.
        target.headImgView = Utils.castView(view, R.id.menu_head_img, "field 'headImgView'", ImageView.class);
        this.headView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so double
        // taps do not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHeadClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_credit, "field 'creditTxtView' and method 'onCreditClick'");
        target.creditTxtView = Utils.castView(view, R.id.menu_credit, "field 'creditTxtView'", TextView.class);
        this.creditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCreditClick();
            }
        });

        // Price and message are display-only, so they are fetched as typed views with no listener
        // and are not stored here.
        target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.menu_price_tv, "field 'priceTxtView'", TextView.class);
        target.msgTxtView = Utils.findRequiredViewAsType(source, R.id.menu_share_msg, "field 'msgTxtView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_level, "field 'vipLevelTxtView' and method 'onVipClick'");
        target.vipLevelTxtView = Utils.castView(view, R.id.tv_vip_level, "field 'vipLevelTxtView'", TextView.class);
        this.vipLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onVipClick();
            }
        });

        target.hlbTv = Utils.findRequiredViewAsType(source, R.id.menu_hlb_tv, "field 'hlbTv'", TextView.class);
        // The wallet row only has a click handler, so the view is found without a cast and kept
        // solely for unbind.
        view = Utils.findRequiredView(source, R.id.menu_wallet_llt, "method 'onWalletClick'");
        this.walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onWalletClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_hlb_llt, "method 'onHlbClick'");
        this.hlbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHlbClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_invite_llt, "method 'onInviteClick'");
        this.inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onInviteClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_route_llt, "method 'onRouteClick'");
        this.routeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRouteClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UserMenuActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps so that any later call hits the guard above.
        this.target = null;
        target.headImgView = null;
        target.creditTxtView = null;
        target.priceTxtView = null;
        target.msgTxtView = null;
        target.vipLevelTxtView = null;
        target.hlbTv = null;

        // Removing each listener drops the captured activity reference held by the view; the view
        // field is nulled next so this object holds none either.
        this.headView.setOnClickListener(null);
        this.headView = null;

        this.creditView.setOnClickListener(null);
        this.creditView = null;

        this.vipLevelView.setOnClickListener(null);
        this.vipLevelView = null;

        this.walletView.setOnClickListener(null);
        this.walletView = null;

        this.hlbView.setOnClickListener(null);
        this.hlbView = null;

        this.inviteView.setOnClickListener(null);
        this.inviteView = null;

        this.routeView.setOnClickListener(null);
        this.routeView = null;
    }
}
