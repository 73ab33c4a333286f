/*
 * Sorts the levels of a VIP info reply in place, ascending by numeric score, then hands the info
 * to the subclass through onVipInfo. A null info or null level list skips the sort, but onVipInfo
 * is still called with it.
 */
package com.cytavel.userbundle.business.vip.home.model.api;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class VipApiCallback extends RequestCallback<VipInfo> {
    public VipApiCallback(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onApiSuccess(VipInfo info) {
        if (info != null && info.getLevels() != null) {
            ArrayList<VipLevelInfo> levels = info.getLevels();
            // Sorts the list in place, ascending by score as a number.
            Collections.sort(levels, new Comparator<VipLevelInfo>() {
                @Override
                public int compare(VipLevelInfo vipLevelInfo, VipLevelInfo vipLevelInfo2) {
                    // Integer.parseInt throws NumberFormatException on a null or non-integer
                    // score, which aborts the sort before onVipInfo runs; numeric order puts "20"
                    // before "100", where string order would not.
                    return Integer.compare(Integer.parseInt(vipLevelInfo.getScore()), Integer.parseInt(vipLevelInfo2.getScore()));
                }
            });

            info.setLevels(levels);
        }
        onVipInfo(info);
    }

    public abstract void onVipInfo(VipInfo info);
}
