/*
 * Shows a member-center screen for one user's VIP status: start packs a phone number, avatar URL,
 * sex and a VipInfo into the launching Intent, and init reads them back and hands them to the
 * presenter. The presenter then drives the screen through the view-interface setters. These fill
 * the header, the level progress bar and four benefit tiles whose artwork switches between a lit
 * and a grey drawable. Clicks are forwarded to the presenter, whether they are bound by annotation
 * or attached inside the tile setters, and so are activity results. Views must be bound before the
 * presenter is used, and the presenter reference is dropped in onDestroy.
 */
package com.cytavel.userbundle.business.vip.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.utils.DisplayHelper;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.vip.home.presenter.VipHomeContract;
import com.cytavel.userbundle.business.vip.home.presenter.VipHomePresenter;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;
import com.cytavel.userbundle.business.vip.home.view.VipProgressView;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class VipHomePageActivity extends BaseBackActivity implements VipHomeContract.VipHomeView {

    @BindView(R2.id.iv_head)
    ImageView ivHead;

    @BindView(R2.id.tv_phone_number)
    TextView tvPhone;

    @BindView(R2.id.vip_level)
    TextView tvVipLevel;

    @BindView(R2.id.iv_badge)
    ImageView ivBadge;

    @BindView(R2.id.tv_vip_grow_status)
    TextView tvGrowStatus;

    @BindView(R2.id.tv_strategy)
    TextView tvStrategy;

    @BindView(R2.id.progress_view)
    VipProgressView progressView;

    @BindView(R2.id.iv_ride_insurance)
    View ivRideInsurance;

    @BindView(R2.id.iv_life_house)
    View ivLifeHouse;

    @BindView(R2.id.iv_get_ride_card)
    View ivGetRideCard;

    @BindView(R2.id.tv_get_ride_card)
    TextView tvGetRideCard;

    @BindView(R2.id.iv_vip_customer_service)
    View ivCustomer;

    @BindView(R2.id.tv_more_benefits)
    TextView tvMoreBenefits;

    @BindView(R2.id.llt_ride_card_last_month)
    LinearLayout lltRideCardLastMonth;

    @BindView(R2.id.bottom_empty_view)
    View emptyView;

    /**
     * Created in init and set to null in onDestroy, so it holds a presenter only between those two
     * callbacks.
     */
    private VipHomeContract presenter;

    public static void start(Context context, String phoneNumber, String headImgUrl, int profileSex,
            VipInfo vipInfo) {
        // These extra keys must match the ones init reads; on the reading side the VipInfo is
        // fetched with getSerializableExtra and cast back.
        Intent i = new Intent(context, VipHomePageActivity.class);
        i.putExtra("phoneNumber", phoneNumber);
        i.putExtra("headImgUrl", headImgUrl);
        i.putExtra("sex", profileSex);
        i.putExtra("vipInfo", vipInfo);
        context.startActivity(i);
    }

    @Override
    public int getTopBarId() {
        return R.id.top_bar;
    }

    @Override
    public void setLevelIcon(int resId) {
        ivBadge.setImageResource(resId);
    }

    @Override
    public void setAvatar(Drawable drawable) {
        ivHead.setImageDrawable(drawable);
    }

    @Override
    public void setBackgroundUrl(String text) {
        // Writes the given text into the phone-number view; no image or URL loading happens here.
        tvPhone.setText(text);
    }

    @Override
    public void setNextLevelGap(String gap, String nextLevelName) {
        // The string resource takes the gap and the next level name as its two format arguments
        // and is parsed as HTML so markup in it renders; setGrowthStatus writes the same view, so
        // whichever runs last decides the text.
        tvGrowStatus.setText(Html.fromHtml(getString(R.string.vip_grow_status, gap, nextLevelName)));
    }

    @Override
    public void setLevelProgress(ArrayList<VipLevelInfo> levelList, String currentPoint) {
        // With fewer than four levels nothing is shown; entries past the fourth are ignored
        // because the progress view takes exactly four names and four scores.
        if (levelList.size() >= 4) {
            String level1 = levelList.get(0).getName();
            String level2 = levelList.get(1).getName();
            String level3 = levelList.get(2).getName();
            String level4 = levelList.get(3).getName();
            // Names are set before any parsing, so they still appear when a score is not a number.
            progressView.initLevelName(level1, level2, level3, level4);
            // Any parse failure (non-numeric or null text) is caught and printed: if a level score
            // fails, neither scores nor progress are set; if only currentPoint fails, scores are
            // set and progress is not. Example: scores "0", "100", "500", "2000" with currentPoint
            // "abc" leave the scores applied and the progress untouched.
            try {
                int score1 = Integer.parseInt(levelList.get(0).getScore());
                int score2 = Integer.parseInt(levelList.get(1).getScore());
                int score3 = Integer.parseInt(levelList.get(2).getScore());
                int score4 = Integer.parseInt(levelList.get(3).getScore());
                progressView.initLevelScores(score1, score2, score3, score4);
                progressView.setProgress(Integer.parseInt(currentPoint));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setBaseLevelVisible(boolean needLight) {
        ivRideInsurance.setBackgroundResource(R.drawable.vip_baoxian);
    }

    @Override
    public void setSilverLevelVisible(final boolean needLight) {
        // Each call replaces the tile's listener, and the captured needLight is what the presenter
        // receives on click, so a click reflects the most recent call.
        ivLifeHouse.setBackgroundResource(needLight ? R.drawable.vip_shenghuoguan : R.drawable.vip_shenghuoguan_grey);
        ivLifeHouse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                presenter.openLifeHall(needLight);
            }
        });
    }

    @Override
    public void setLevelName(String levelName) {
        tvVipLevel.setText(levelName);
    }

    @Override
    public void setGoldLevelVisible(final boolean needLight) {
        // The text button under the tile shows only in the lit state; setRideCardHeld can hide it
        // again afterwards.
        tvGetRideCard.setVisibility(needLight ? View.VISIBLE : View.GONE);
        ivGetRideCard.setBackgroundResource(needLight ? R.drawable.vip_qixingka : R.drawable.vip_qixingka_grey);
        ivGetRideCard.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click is logged before branching, so taps on both the lit and the grey tile
                // are counted.
                UbtLogger.onEvent(VipHomePageActivity.this, UserClickBtnUbtLogValues.CLICK_VIP_RIDE_CARD);
                // A lit tile leads to purchase and a grey tile to the rule page; the separate text
                // button reaches buyRideCard directly through onGetRideCardClick.
                if (needLight) {
                    presenter.buyRideCard();
                } else {
                    presenter.openRideRule();
                }
            }
        });
    }

    @Override
    public void setDiamondLevelVisible(boolean needLight) {
        ivCustomer.setBackgroundResource(needLight ? R.drawable.vip_kefu : R.drawable.vip_kefu_grey);
    }

    @Override
    public void setGrowthStatus(String text) {
        tvGrowStatus.setText(text);
    }

    @Override
    public void setRideCardHeld(boolean hasRideCard) {
        // The bottom spacer and the last-month section both follow the held flag.
        emptyView.setVisibility(hasRideCard ? View.VISIBLE : View.GONE);
        lltRideCardLastMonth.setVisibility(hasRideCard ? View.VISIBLE : View.GONE);
        // Without a held card the text button is hidden even if setGoldLevelVisible showed it;
        // this method never makes it visible, so a later setGoldLevelVisible(true) shows it again.
        if (tvGetRideCard.getVisibility() == View.VISIBLE && !hasRideCard) {
            tvGetRideCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_vip_home_page;
    }

    @Override
    protected void init() {
        super.init();
        // Bound views are null until this runs, so binding must come before the presenter calls
        // below that can reach the setters; the Unbinder is kept by the base class.
        setUnbinder(ButterKnife.bind(this));

        // The activity serves as both the Context and the view for the presenter.
        presenter = new VipHomePresenter(this, this);
        setPresenter(presenter);

        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        String headImgUrl = getIntent().getStringExtra("headImgUrl");
        // Sex defaults to -1 when the extra is absent; phone, URL and VipInfo come back null in
        // that case.
        int profileSex = getIntent().getIntExtra("sex", -1);
        VipInfo cachedVipInfo = (VipInfo) getIntent().getSerializableExtra("vipInfo");
        presenter.showVipInfo(phoneNumber, headImgUrl, profileSex, cachedVipInfo);

        // Resizing only changes layout params, so it does not disturb drawables the presenter may
        // already have set.
        resizeImageViews();

        UbtLogger.onEvent(this, UserUbtLogEvents.PV_MEMBER_CENTER);
        initStatusBar();
    }

    private void initStatusBar() {
        try {
            // The status-bar color call exists from Lollipop on, and the flag is needed for the
            // window to draw the bar background in that color; any exception is printed and the
            // default bar is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_menu_left)); //设置状态栏的颜色
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resizeImageViews() {
        Point screenSize = DisplayHelper.getScreenSize(this);
        // Two tiles share one row: 44dp of margins is subtracted and the rest is split in half.
        // Example: a 1080px-wide screen at density 3 gives 44dp = 132px, so the width is (1080 -
        // 132) / 2 = 474 and the height is (int)(474 * 0.51) = 241.
        int btnWidth = (screenSize.x - DisplayHelper.dp2px(this, 44)) / 2;

        // 等比例缩放1.96
        int btnHeight = (int) (btnWidth * 0.51f);
        // Each cast assumes the tile's parent type: these two tiles and ivCustomer need
        // LinearLayout params, the ride-card tile RelativeLayout params; moving a tile into
        // another parent type makes its cast throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivRideInsurance.getLayoutParams();
        params.width = btnWidth;
        params.height = btnHeight;
        ivRideInsurance.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) ivLifeHouse.getLayoutParams();
        params.width = btnWidth;
        params.height = btnHeight;
        ivLifeHouse.setLayoutParams(params);

        // 等比例缩放4
        btnWidth = screenSize.x - DisplayHelper.dp2px(this, 36);
        // Full-width tiles use a 4:1 ratio. On the same 1080px screen, 36dp = 108px, so the width
        // is 972 and the height is (int)(972 * 0.25) = 243.
        btnHeight = (int) (btnWidth * 0.25f);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ivGetRideCard.getLayoutParams();
        params1.width = btnWidth;
        params1.height = btnHeight;
        ivGetRideCard.setLayoutParams(params1);

        // ivCustomer reuses the full-width size computed for the ride-card tile.
        params = (LinearLayout.LayoutParams) ivCustomer.getLayoutParams();
        params.width = btnWidth;
        params.height = btnHeight;
        ivCustomer.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the presenter after the base class has handled the result.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.tv_strategy)
    public void onStrategyClick() {
        presenter.openStrategy();
    }

    @OnClick(R2.id.iv_ride_insurance)
    public void onRideInsuranceClick() {
        presenter.openInsurance();
    }

    @OnClick(R2.id.tv_get_ride_card)
    public void onGetRideCardClick() {
        presenter.buyRideCard();
    }

    @OnClick(R2.id.iv_vip_customer_service)
    public void onCustomerClick() {
        presenter.openCustomerService();
    }

    @OnClick(R2.id.tv_more_benefits)
    public void onMoreBenefitsClick() {
        presenter.openSuggestion();
    }

    @OnClick(R2.id.tv_ride_card_last_month)
    public void onPreRideCardClick() {
        presenter.openRideCardAwards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter reference once the base class teardown has run.
        presenter = null;
    }
}
