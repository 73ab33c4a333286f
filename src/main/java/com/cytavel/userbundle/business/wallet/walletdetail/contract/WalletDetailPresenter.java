/*
 * Loads wallet payment history in pages of 20 and hands each page to the view. page counts the
 * pages received, and orderCount holds the total reported by the last response. payDetails keeps
 * every record received. The view is told when the end is reached, when the list is empty, when to
 * close on a login failure, and which error message to show.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.contract;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.wallet.walletdetail.model.api.PayHistoryRequest;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayDetailInfo;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayHistoryInfo;

import java.util.ArrayList;

/**
 * Description:支付详情
 */
public class WalletDetailPresenter extends AbstractPresenter implements WalletDetailContract {

    private ArrayList<PayDetailInfo> payDetails;
    private WalletDetailView view;
    private int orderCount;
    private int page;

    public WalletDetailPresenter(Context context,
                                 WalletDetailView view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void loadNextPage() {
        // While orderCount is 0, as before the first response, a request is always sent. With 45
        // records, page 3 gives 60 >= 45, so no request is sent.
        if (orderCount != 0 && (page * 20) >= orderCount) {
            view.showNoMoreData();
            return;
        }
        new PayHistoryRequest().setLimit(20)
                               .setOffset(page * 20)
                               .buildCmd(context, new RequestCallback<PayHistoryInfo>(this) {
                                   @Override
                                   public void onApiSuccess(PayHistoryInfo result) {
                                       orderCount = result.getOrderCount();
                                       if (payDetails == null) {
                                           payDetails = result.getOrderInfo();
                                       } else {
                                           payDetails.addAll(result.getOrderInfo());
                                       }
                                       // With 45 records, the third response brings the total to
                                       // 45 and signals the end at once, without waiting for
                                       // another pull.
                                       int loadedItemCount = payDetails.size();
                                       if (orderCount <= loadedItemCount) {
                                           view.showNoMoreData();
                                       }

                                       // Only the new page is passed on, since the activity
                                       // appends it to what it already shows.
                                       view.showPayDetails(result.getOrderInfo());
                                       view.showEmptyView(payDetails == null || payDetails.size() == 0);
                                       // page advances only when records exist, so an empty result
                                       // asks for the same offset again next time.
                                       if (loadedItemCount != 0) page++;
                                   }
                               })
                               .execute();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        payDetails = null;
        view = null;
    }

    @Override public void notLoginOrTokenInvalidError() {
        super.notLoginOrTokenInvalidError();
        view.finish();
    }

    @Override public void onFailed(int apiCode, final String bizMsg) {
        view.showError(bizMsg);
    }
}
