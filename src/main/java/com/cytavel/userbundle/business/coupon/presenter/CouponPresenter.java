/*
 * Defines the contract between the coupon list screen and its presenter, which works with three
 * tabs. The presenter takes the tab switch, the expired filter, refresh and help requests, and
 * reports the current tab. CouponView has one parallel group of calls per tab: replace the list,
 * append to it, flag whether more pages exist, show the empty state and mark the tab as selected.
 * It also takes failure, loading, error and finish calls from the interfaces it extends.
 */
package com.cytavel.userbundle.business.coupon.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.coupon.model.entity.CouponItem;

import java.util.List;

public interface CouponPresenter extends Presenter {
    void refresh();

    /**
     * CouponPresenterImpl treats 11, 12 and 13 as the three tabs.
     */
    void switchTab(int type);

    void setShowExpired(boolean isAll);

    void showHelp();

    /**
     * Returns the tab id last given to switchTab, or the presenter's initial tab.
     */
    int getCouponType();

    interface CouponView extends FailureCallback, LoadingView, ErrorView, FinishableView {

        /**
         * In CouponPresenterImpl the set calls receive a first page and replace the list; the
         * append calls receive later pages.
         */
        void setAllCoupons(List<CouponItem> coupons);

        void setAllHasMore(boolean hasMore);

        void setUsedCoupons(List<CouponItem> coupons);

        void setUsedHasMore(boolean hasMore);

        void setExpiredCoupons(List<CouponItem> coupons);

        void setExpiredHasMore(boolean hasMore);

        void appendAllCoupons(List<CouponItem> coupons);

        void showAllEmpty(boolean show);

        void appendUsedCoupons(List<CouponItem> coupons);

        void showUsedEmpty(boolean show);

        void appendExpiredCoupons(List<CouponItem> coupons);

        void showExpiredEmpty(boolean show);

        void selectAllTab(boolean selected);

        void selectUsedTab(boolean selected);

        void selectExpiredTab(boolean selected);
    }
}
