/*
 * Wires UserMenuFragment's annotated fields and click methods to views under a source root, and
 * reverses the wiring in unbind. Each id is looked up and cast where a typed field needs it, and
 * clickable views get a debouncing listener that calls the fragment's handler. The eight clickable
 * views are kept, so unbind can detach their listeners after nulling the fragment's nine view
 * fields. The constructor is marked @UiThread, and unbind throws if called a second time.
 */
package com.cytavel.userbundle.business.menu;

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

public class UserMenuFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the already-cleared marker.
     */
    private UserMenuFragment target;
    /**
     * These eight views are stored only so their listeners can be removed in unbind. Invite,
     * route, wallet and hlb have no field in the fragment.
     */
    private View headView;
    private View creditView;
    private View vipLevelView;
    private View stationView;
    private View inviteView;
    private View routeView;
    private View walletView;
    private View hlbView;

    @UiThread
    public UserMenuFragment_ViewBinding(UserMenuFragment target, View source) {
        this.target = target;
        // A missing id throws at bind time, with the description string naming the field and
        // method that needed it.
        View view = Utils.findRequiredView(source, R.id.menu_head_img, "field 'headImgView' and method 'onHeadClick'");
        target.headImgView = Utils.castView(view, R.id.menu_head_img, "field 'headImgView'", ImageView.class);
        this.headView = view;
        // The debouncing listener drops rapid repeat taps before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHeadClick();
            }
        });

        // The nickname is display-only: it is looked up with its type and never stored here, so
        // unbind only needs to null the fragment field.
        target.nickNameTxtView = Utils.findRequiredViewAsType(source, R.id.menu_nickname, "field 'nickNameTxtView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_credit, "field 'creditTxtView' and method 'onCreditClick'");
        target.creditTxtView = Utils.castView(view, R.id.menu_credit, "field 'creditTxtView'", TextView.class);
        this.creditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCreditClick();
            }
        });

        target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.menu_price_tv, "field 'priceTxtView'", TextView.class);
        target.msgTxtView = Utils.findRequiredViewAsType(source, R.id.menu_share_msg, "field 'msgTxtView'", TextView.class);
        // Only the VIP container is bound as a field; clicks go to the level text view below, not
        // to ll_vip.
        target.vipLlt = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'vipLlt'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_level, "field 'vipLevelTxtView' and method 'onVipClick'");
        target.vipLevelTxtView = Utils.castView(view, R.id.tv_vip_level, "field 'vipLevelTxtView'", TextView.class);
        this.vipLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onVipClick();
            }
        });

        target.hlbTv = Utils.findRequiredViewAsType(source, R.id.menu_hlb_tv, "field 'hlbTv'", TextView.class);
        // The station row is both a field, whose visibility initView controls, and a click target,
        // so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.menu_station_llt, "field 'stationLlt' and method 'onStationClick'");
        target.stationLlt = Utils.castView(view, R.id.menu_station_llt, "field 'stationLlt'", LinearLayout.class);
        this.stationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onStationClick();
            }
        });

        // These rows carry only click handlers, so they are found without a cast and kept solely
        // for unbind.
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

    }

    @Override
    @CallSuper
    public void unbind() {
        UserMenuFragment target = this.target;
        // Guard against a double unbind; the second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before clearing the rest so any re-entry fails at the guard.
        this.target = null;
        // Nulling these fields is what makes the fragment's null checks skip later presenter
        // updates.
        target.headImgView = null;
        target.nickNameTxtView = null;
        target.creditTxtView = null;
        target.priceTxtView = null;
        target.msgTxtView = null;
        target.vipLlt = null;
        target.vipLevelTxtView = null;
        target.hlbTv = null;
        target.stationLlt = null;

        // Detaching each listener releases the view's hold on the fragment, and then the stored
        // view reference is dropped as well.
        this.headView.setOnClickListener(null);
        this.headView = null;

        this.creditView.setOnClickListener(null);
        this.creditView = null;

        this.vipLevelView.setOnClickListener(null);
        this.vipLevelView = null;

        this.stationView.setOnClickListener(null);
        this.stationView = null;

        this.inviteView.setOnClickListener(null);
        this.inviteView = null;

        this.routeView.setOnClickListener(null);
        this.routeView = null;

        this.walletView.setOnClickListener(null);
        this.walletView = null;

        this.hlbView.setOnClickListener(null);
        this.hlbView = null;
    }
}
