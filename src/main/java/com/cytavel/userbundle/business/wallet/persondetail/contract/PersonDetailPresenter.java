/*
 * Implements the person detail presenter. Each open method starts a detail activity through the
 * context kept by the base presenter. It then logs a CLICK_DETAIL event whose status value names
 * the entry clicked. onRideCardStatus turns a list of card types into a single showEmptyView call
 * on the view.
 */
package com.cytavel.userbundle.business.wallet.persondetail.contract;

import android.content.Context;
import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.business.redpacket.detail.RedPacketDetailActivity;
import com.cytavel.userbundle.business.ridecard.history.RideCardHistoryActivity;
import com.cytavel.userbundle.business.wallet.walletdetail.WalletDetailActivity;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class PersonDetailPresenter extends AbstractPresenter implements PersonDetailContract {

    private PersonDetailView view;

    public PersonDetailPresenter(Context context, PersonDetailView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void openRideCardHistory() {
        // Passes 0 where openAlipayRideCardHistory passes 1, so the same history activity serves
        // both entries.
        RideCardHistoryActivity.start(context, 0);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DETAIL, new String[]{"status", "hlridingcard"});
    }

    @Override
    public void onRideCardStatus(ArrayList<Integer> cardTypes) {
        // Null or empty input hides the view; otherwise the view is shown only when type 1 is
        // present, so [0, 1] gives true and [0, 2] gives false.
        if (cardTypes == null || cardTypes.size() == 0) {
            view.showEmptyView(false);
            return;
        }
        if (cardTypes.contains(1)) {
            view.showEmptyView(true);
        } else {
            view.showEmptyView(false);
        }
    }

    @Override
    public void openAlipayRideCardHistory() {
        RideCardHistoryActivity.start(context, 1);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DETAIL, new String[]{"status", "alipayridingcard"});
    }

    @Override
    public void openWalletDetail() {
        context.startActivity(new Intent(context, WalletDetailActivity.class));
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DETAIL, new String[]{"status", "recharge"});
    }

    @Override
    public void openRedPacketDetail() {
        RedPacketDetailActivity.start(context);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_DETAIL, new String[]{"status", "mygift"});
    }
}
