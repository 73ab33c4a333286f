/*
 * Loads paged coupon lists for three tabs and pushes them into a CouponView. switchTab records the
 * tab, updates the tab selection and requests data only if that tab has had no successful reply
 * yet. refresh asks for the current tab's next page. requestCoupons sends a request for 10 items,
 * with the tab's page counter and a coupon type of 0, 1 or 2. On success dispatchResult picks the
 * matching handler by coupon type. That handler either replaces or appends the list, sets the
 * has-more flag and advances the tab's page counter. The view reference is dropped in onDestroy.
 */
package com.cytavel.userbundle.business.coupon.presenter;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.coupon.model.api.CouponListRequest;
import com.cytavel.userbundle.business.coupon.model.entity.CouponItem;
import com.cytavel.userbundle.business.coupon.model.entity.CouponListResult;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenterImpl extends AbstractPresenter implements CouponPresenter {
    private CouponView view;

    /**
     * Sent as request type 1 when true and 0 when false, for every tab.
     */
    private boolean showExpired;

    /**
     * Page to request next for each tab, starting at 1 and incremented after each successful
     * reply. Only allPage is ever reset, in setShowExpired.
     */
    private int allPage = 1;
    private int usedPage = 1;
    private int expiredPage = 1;

    /**
     * Set by the first successful reply for a tab, so switching back to it does not reload it.
     */
    private boolean allLoaded;
    private boolean usedLoaded;
    private boolean expiredLoaded;

    /**
     * The current tab id, 11 at start.
     */
    private int couponType = 11;

    public CouponPresenterImpl(Context context, CouponView couponView) {
        super(context, couponView);
        this.view = couponView;
    }

    private void requestCoupons() {
        view.showLoading();
        final CouponListRequest request = new CouponListRequest();
        // The limit of 10 matches the handlers' test, where a reply of 10 or more items means more
        // may follow.
        request.setLimit(10).setType(showExpired ? 1 : 0);

        // Tabs 11, 12 and 13 request coupon types 0, 1 and 2, each with its own page
        if (couponType == 11) {
            request.setStart(allPage).setCouponType(0);
        } else if (couponType == 12) {
            request.setStart(usedPage).setCouponType(1);
        } else if (couponType == 13) {
            request.setStart(expiredPage).setCouponType(2);
        }
        request.buildCmd(context, new RequestCallback<CouponListResult>(this) {
            @Override
            public void onApiSuccess(CouponListResult result) {
                // The reply is routed by the request's coupon type, not the current tab, so a
                // reply that arrives after a tab switch still goes to the tab that asked for it.
                dispatchResult(request.getCouponType(), result.getCoupons());
            }
        }).execute();
    }

    private void dispatchResult(int type, List<CouponItem> coupons) {
        // A reply without the coupons field is an empty page.
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        if (type == 0) {
            handleAllResult(coupons);
        } else if (type == 1) {
            handleUsedResult(coupons);
        } else if (type == 2) {
            handleExpiredResult(coupons);
        }
    }

    @Override
    public void refresh() {
        // Because the page counters are not reset here, each call fetches the next page of the
        // current tab.
        requestCoupons();
    }

    @Override
    public void switchTab(int type) {
        couponType = type;
        // Any type other than 11 or 12 falls to the last branch and selects the third tab.
        if (type == 11) {
            view.selectAllTab(true);
            view.selectUsedTab(false);
            view.selectExpiredTab(false);
            if (!allLoaded) {
                requestCoupons();
            }
        } else if (type == 12) {
            view.selectAllTab(false);
            view.selectUsedTab(true);
            view.selectExpiredTab(false);
            if (!usedLoaded) {
                requestCoupons();
            }
        } else {
            view.selectAllTab(false);
            view.selectUsedTab(false);
            view.selectExpiredTab(true);
            if (!expiredLoaded) {
                requestCoupons();
            }
        }
    }

    private void handleAllResult(List<CouponItem> items) {
        view.hideLoading();
        allLoaded = true;
        // On page 1 an empty reply shows the empty state and a non-empty one replaces the list.
        // Later pages hide the empty state and append only non-empty replies. For example, page 2
        // with 4 items appends 4, sets has-more to false and moves the counter to 3.
        if (allPage == 1) {
            if (items.size() == 0) {
                view.showAllEmpty(true);
            } else {
                view.showAllEmpty(false);
                view.setAllCoupons(items);
            }
        } else {
            view.showAllEmpty(false);
            if (items.size() != 0) {
                view.appendAllCoupons(items);
            }
        }
        // 10 items give true and 9 give false.
        view.setAllHasMore(items.size() >= 10);
        allPage++;
    }

    /**
     * Follows the same first-page, append and has-more rules as handleAllResult, using the used
     * tab's counter and view calls.
     */
    public void handleUsedResult(List<CouponItem> items) {
        view.hideLoading();
        usedLoaded = true;
        if (usedPage == 1) {
            if (items.size() == 0) {
                view.showUsedEmpty(true);
            } else {
                view.showUsedEmpty(false);
                view.setUsedCoupons(items);
            }
        } else {
            view.showUsedEmpty(false);
            if (items.size() != 0) {
                view.appendUsedCoupons(items);
            }
        }
        view.setUsedHasMore(items.size() >= 10);
        usedPage++;
    }

    @Override
    public void setShowExpired(boolean isShowExpired) {
        showExpired = isShowExpired;
        // Only the first tab restarts at page 1. allLoaded stays true, so switchTab alone will not
        // reload it, and the new filter applies from the next requestCoupons.
        allPage = 1;
    }

    /**
     * Uses the same rules as the other handlers, with the third tab's counter and view calls.
     */
    public void handleExpiredResult(List<CouponItem> items) {
        view.hideLoading();
        expiredLoaded = true;
        if (expiredPage == 1) {
            if (items.size() == 0) {
                view.showExpiredEmpty(true);
            } else {
                view.showExpiredEmpty(false);
                view.setExpiredCoupons(items);
            }
        } else {
            view.showExpiredEmpty(false);
            if (items.size() != 0) {
                view.appendExpiredCoupons(items);
            }
        }
        view.setExpiredHasMore(items.size() >= 10);
        expiredPage++;
    }

    @Override
    public void showHelp() {
        // Opens a web page with the localized help title and a URL that UrlEnvironmentHelper
        // builds from a fixed query.
        WebStarter.start(context, getString(R.string.title_my_coupon_help), UrlEnvironmentHelper.buildUrl("guid=f5c488a2f4fb44ab82c20f02d54f6cb0"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup, so the presenter no longer holds the destroyed view.
        view = null;
    }

    @Override
    public int getCouponType() {
        return couponType;
    }
}
