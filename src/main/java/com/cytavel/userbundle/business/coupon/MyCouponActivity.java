/*
 * Shows the user's coupons in three tabbed lists (types 11, 12 and 13), each with its own adapter,
 * load-more footer, empty message and container, while a CouponPresenterImpl decides which tab is
 * shown and what each list holds. init binds the views, registers a local receiver for QR-scan
 * broadcasts, builds the adapters and the presenter, then sets up the tabs. After that the
 * presenter drives the screen through the CouponView callbacks, which fill, append to, empty or
 * reveal each list. Paging goes back to the presenter through refresh, either from a scroll to the
 * list end or a footer tap, and per-tab hasMore flags gate it. A gift coupon is redeemed by
 * showing its QR code in a dialog, and a scan broadcast then marks that coupon as verified.
 */
package com.cytavel.userbundle.business.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.swh.SwitchBtnGroup;
import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.coupon.adapter.CouponAdapter;
import com.cytavel.userbundle.business.coupon.adapter.GiftCouponAdapter;
import com.cytavel.userbundle.business.coupon.model.entity.CouponItem;
import com.cytavel.userbundle.business.coupon.presenter.CouponPresenter;
import com.cytavel.userbundle.business.coupon.presenter.CouponPresenterImpl;
import com.cytavel.userbundle.business.coupon.view.QRCodeDialog;
import com.cytavel.userbundle.receiver.QRCodeReceiver;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseBackActivity implements SwitchBtnGroup.OnSwitchChangedListener,
        CouponPresenter.CouponView, GiftCouponAdapter.ConsumeListener, QRCodeReceiver.QRCodeListener {
    /**
     * The flag is stored under the key "valid". init reads it back with a default of true and
     * hands it to both CouponAdapters and its negation to the presenter's setShowExpired.
     */
    public static void launch(Context context, boolean showExpired) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("valid", showExpired);
        context.startActivity(intent);
    }

    @BindView(R2.id.switch_group)
    SwitchBtnGroup switchBtnGroup;
    @BindView(R2.id.coupon_listview)
    ListView listView;
    @BindView(R2.id.coupon_ev_listview)
    ListView evListView;
    @BindView(R2.id.coupon_gift_listview)
    ListView giftListView;
    @BindView(R2.id.default_coupon_rlt)
    RelativeLayout defaultRlt;
    @BindView(R2.id.ev_coupon_rlt)
    RelativeLayout evRlt;
    @BindView(R2.id.gift_coupon_rlt)
    RelativeLayout giftRlt;
    @BindView(R2.id.message_empty_tv)
    TextView listEmptyMsgTV;
    @BindView(R2.id.message_ev_empty_tv)
    TextView evListEmptyMsgTV;
    @BindView(R2.id.message_gift_empty_tv)
    TextView giftListEmptyMsgTV;

    private CouponPresenter couponPresenter;
    private CouponAdapter listAdapter;
    private CouponAdapter evListAdapter;
    private GiftCouponAdapter giftListAdapter;

    /**
     * Each footer is inflated and added on the first has-more report for its list, so a list has
     * no footer until the presenter sends that report.
     */
    private View listFooterView;
    private View evListFooterView;
    private View giftListFooterView;

    private QRCodeDialog qrCodeDialog;
    private QRCodeReceiver qrCodeReceiver;
    private int selectedPosition;  //gift coupon selected position in the adapter

    /**
     * All three start false, so scroll paging for a tab stays off until the presenter has reported
     * has-more for it; the scroll listener picks the flag by coupon type 11, 12 or 13.
     */
    private boolean hasMoreList;
    private boolean hasMoreEv;
    private boolean hasMoreGift;

    @Override
    protected int getContentView() {
        return R.layout.user_activity_mine_coupon;
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @OnClick(R2.id.my_coupon_ques_iv)
    public void gotoCouponQues() {
        couponPresenter.showHelp();
    }

    @Override
    protected void init() {
        super.init();
        // Binding must come first because every step below uses bound views.
        setUnbinder(ButterKnife.bind(this));
        // Registered before any QR dialog can be shown; onDestroy unregisters it.
        registerQRCodeReceiver();

        // A missing extra counts as true, so both coupon adapters get true and the presenter gets
        // setShowExpired(false).
        boolean validCode = getIntent().getBooleanExtra("valid", true);
        listAdapter = new CouponAdapter(validCode);
        listView.setAdapter(listAdapter);
        // All three lists share one listener, which checks the presenter's current coupon type
        // rather than which list scrolled.
        listView.setOnScrollListener(scrollListener);

        evListAdapter = new CouponAdapter(validCode);
        evListView.setAdapter(evListAdapter);
        evListView.setOnScrollListener(scrollListener);

        giftListAdapter = new GiftCouponAdapter(this);
        giftListView.setAdapter(giftListAdapter);
        giftListView.setOnScrollListener(scrollListener);
        giftListAdapter.setListener(this);

        // The presenter is created after the adapters because its callbacks write into them, and
        // setShowExpired runs before setupTabs, which is where switchTab is first called.
        couponPresenter = new CouponPresenterImpl(this, this);
        setPresenter(couponPresenter);
        couponPresenter.setShowExpired(!validCode);
        // A missing tabIndex extra selects the first tab.
        setupTabs(getIntent().getIntExtra("tabIndex", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrCodeReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(qrCodeReceiver);
    }

    /**
     * The types 11, 12 and 13 set here are the same values the scroll listener compares against
     * and that onSwitchChanged passes to the presenter.
     */
    private void setupTabs(int selectedIdx) {
        switchBtnGroup.setOnSwitchChangedListener(this);
        ArrayList<TabItem> source = new ArrayList<>();

        TabItem tab1 = new TabItem();
        tab1.setName(getString(R.string.type_bike_coupon));
        tab1.setType(11);

        TabItem tab2 = new TabItem();
        tab2.setName(getString(R.string.type_ev_bike_coupon));
        tab2.setType(12);

        TabItem tab3 = new TabItem();
        tab3.setName(getString(R.string.type_gift_coupon));
        tab3.setType(13);

        source.add(tab1);
        source.add(tab2);
        source.add(tab3);

        switchBtnGroup.setDataSource(source);
        switchBtnGroup.onItemClickListener(selectedIdx);
        // Only index 0 calls switchTab(11) here directly; for any other index, loading depends on
        // what the group's onItemClickListener triggers.
        if (selectedIdx == 0) {
            couponPresenter.switchTab(11);
        }
    }

    private void registerQRCodeReceiver() {
        qrCodeReceiver = new QRCodeReceiver();
        qrCodeReceiver.setListener(this);
        // The receiver only hears broadcasts sent through LocalBroadcastManager with this action
        // string.
        IntentFilter qrCodeFilter = new IntentFilter("com.talrelia.coupon.qrcode");
        LocalBroadcastManager.getInstance(this).registerReceiver(qrCodeReceiver, qrCodeFilter);
    }

    // Loads the next page when the list of the current tab is scrolled to its end and that tab has more
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stops here when the active tab has no more pages, whatever the scroll state.
            if ((couponPresenter.getCouponType() == 11 && !hasMoreList) ||
                    (couponPresenter.getCouponType() == 12 && !hasMoreEv) ||
                    (couponPresenter.getCouponType() == 13 && !hasMoreGift)) {
                return;
            }
            // getCount includes a footer once one is added, so the end is reached when the footer
            // is visible: with 10 coupons and a footer, count is 11 and the load fires when the
            // last visible position is 10 and scrolling has stopped.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getCount() - 1) {
                couponPresenter.refresh();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    @Override
    public void onSwitchChanged(int index, TabItem tab) {
        // The presenter receives the tab's type (11, 12 or 13), not its index.
        couponPresenter.switchTab(tab.getType());
    }

    @Override
    public void onConsume(int position) {
        // Kept so onQRCodeScanned can find the same coupon after the broadcast arrives.
        selectedPosition = position;
        CouponItem couponItem = (CouponItem) giftListAdapter.getItem(position);
        qrCodeDialog = new QRCodeDialog(this)
                .setTitle(couponItem.getCheckPrompt()).setQRCode(couponItem.getCouponCode());
        // An outside touch cannot close the dialog, so it stays open for the scan result.
        qrCodeDialog.setCanceledOnTouchOutside(false);
        qrCodeDialog.show();
    }

    @Override
    public void setAllCoupons(List<CouponItem> source) {
        // Replaces the first list's whole contents; appendAllCoupons adds a page to it instead.
        listAdapter.updateSource(source);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllHasMore(boolean hasMore) {
        if (listFooterView == null) {
            listFooterView = LayoutInflater.from(this).inflate(R.layout.user_footer_load_more_transparent, null);
            listView.addFooterView(listFooterView);
        }
        // The scroll listener reads this flag when the active type is 11.
        this.hasMoreList = hasMore;
        TextView messageTv = (TextView) listFooterView.findViewById(R.id.footview_tv);
        if (hasMore) {
            // A tap on the footer loads the next page the same way that scrolling to the end does.
            listFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponPresenter.refresh();
                }
            });
            messageTv.setText(R.string.load_more);
        } else {
            // Only this branch sets the grey end-of-list colour.
            messageTv.setTextColor(getResources().getColor(R.color.color_L));
            messageTv.setText(R.string.info_coupon_no_more);
        }
    }

    @Override
    public void setUsedCoupons(List<CouponItem> source) {
        // Fills the second list (type 12, evListView).
        evListAdapter.updateSource(source);
        evListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUsedHasMore(boolean hasMore) {
        if (evListFooterView == null) {
            evListFooterView = LayoutInflater.from(this).inflate(R.layout.user_footer_load_more_transparent, null);
            evListView.addFooterView(evListFooterView);
        }
        // The scroll listener reads this flag when the active type is 12.
        this.hasMoreEv = hasMore;
        TextView messageTv = (TextView) evListFooterView.findViewById(R.id.footview_tv);
        if (hasMore) {
            evListFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponPresenter.refresh();
                }
            });
            messageTv.setText(R.string.load_more);
        } else {
            messageTv.setTextColor(getResources().getColor(R.color.color_L));
            messageTv.setText(R.string.info_coupon_no_more);
        }
    }

    @Override
    public void setExpiredCoupons(List<CouponItem> source) {
        // Fills the gift list (type 13), whose rows can start the QR redemption through onConsume.
        giftListAdapter.updateSource(source);
        giftListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setExpiredHasMore(boolean hasMore) {
        if (giftListFooterView == null) {
            giftListFooterView = LayoutInflater.from(this).inflate(R.layout.user_footer_load_more_transparent, null);
            giftListView.addFooterView(giftListFooterView);
        }
        // The scroll listener reads this flag when the active type is 13; in the no-more case this
        // footer uses its own end-of-list string.
        this.hasMoreGift = hasMore;
        TextView messageTv = (TextView) giftListFooterView.findViewById(R.id.footview_tv);
        if (hasMore) {
            giftListFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponPresenter.refresh();
                }
            });
            messageTv.setText(R.string.load_more);
        } else {
            messageTv.setTextColor(getResources().getColor(R.color.color_L));
            messageTv.setText(R.string.info_coupon_no_more1);
        }
    }

    @Override
    public void appendAllCoupons(List<CouponItem> couponList) {
        listAdapter.addSource(couponList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAllEmpty(boolean show) {
        // true shows the empty message and hides the list; false does the reverse.
        listEmptyMsgTV.setVisibility(show ? View.VISIBLE : View.GONE);
        listView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void appendUsedCoupons(List<CouponItem> couponList) {
        evListAdapter.addSource(couponList);
        evListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUsedEmpty(boolean show) {
        evListEmptyMsgTV.setVisibility(show ? View.VISIBLE : View.GONE);
        evListView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void appendExpiredCoupons(List<CouponItem> couponList) {
        giftListAdapter.addSource(couponList);
        giftListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExpiredEmpty(boolean show) {
        giftListEmptyMsgTV.setVisibility(show ? View.VISIBLE : View.GONE);
        giftListView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void selectAllTab(boolean select) {
        // Shows or hides the first tab's whole container; the presenter calls this and the two
        // methods below to switch which tab is visible.
        defaultRlt.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectUsedTab(boolean select) {
        evRlt.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectExpiredTab(boolean select) {
        giftRlt.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQRCodeScanned() {
        // A scan broadcast has effect only while the redemption dialog is still open.
        if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
            qrCodeDialog.setTitleTv(getString(R.string.exchange_success));
            qrCodeDialog.setQRCodeImg(R.drawable.user_coupon_qrcode_hook);
            // selectedPosition is the row that opened this dialog in onConsume.
            CouponItem couponItem = (CouponItem) giftListAdapter.getItem(selectedPosition);
            // Setting status 1 and notifying the adapter redraws that gift coupon in its verified
            // state.
            couponItem.setVerifyStatus(1);
            giftListAdapter.notifyDataSetChanged();
        }
    }

}
