/*
 * Turns one VipInfo, a background URL and an avatar into display calls on the VIP home view, and
 * turns taps into analytics events and screen launches. showVipInfo is the entry point: it stores
 * the VipInfo that most action methods later read, then sets the background and avatar and the
 * level block that bindVipInfo derives from the score and the level thresholds. The upgrade and
 * update prompts depend on values kept in the sp_vip_level_save preferences: the upgrade prompt
 * appears only when the stored level rises, and the update prompt only until its flag is written.
 * Ride-card screens start with request code 1001, and a successful result refetches VIP info to
 * refresh the ride-card flag.
 */
package com.cytavel.userbundle.business.vip.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cytavel.bundlelibrary.business.dialog.AdvertDialog;
import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.mapbundle.CityLocation;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.lifthouse.LiftHouseJumpActivity;
import com.cytavel.userbundle.business.menu.view.GlideCircleTransform;
import com.cytavel.userbundle.business.ridecard.award.MyRideCardsAwardsActivity;
import com.cytavel.userbundle.business.vip.collect.CollectRightsActivity;
import com.cytavel.userbundle.business.vip.detail.ExclusiveActivity;
import com.cytavel.userbundle.business.vip.detail.LifeHouseIntroduceActivity;
import com.cytavel.userbundle.business.vip.detail.RideInsuranceActivity;
import com.cytavel.userbundle.business.vip.home.model.api.VipApiCallback;
import com.cytavel.userbundle.business.vip.home.model.api.VipInfoCheckRequest;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;
import com.cytavel.userbundle.business.vip.home.model.entity.VipLevelInfo;
import com.cytavel.userbundle.ubt.UserClickBtnUbtLogValues;
import com.cytavel.userbundle.ubt.UserPageViewUbtLogValues;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.util.ArrayList;

public class VipHomePresenter
        extends AbstractPresenter
        implements VipHomeContract {


    /**
     * Typed as VipHomeView so the screen-specific setters can be called; set to null in onDestroy.
     */
    private VipHomeContract.VipHomeView view;

    /**
     * Set by showVipInfo and read by the action methods; it is null before the first showVipInfo
     * and after onDestroy, and the strategy, ride-rule and customer-service actions check for
     * that.
     */
    private VipInfo vipInfo;

    public VipHomePresenter(Context context, VipHomeView view) {
        super(context, view);
        this.view = view;
    }

    //默认头像根据sex选择
    private int getDefaultAvatarRes(int sex) {
        // 0 maps to the male image, 1 to the female one, and any other value, for example -1, to
        // the neutral one.
        if (sex == 0) {
            return R.drawable.user_headimg_man;
        } else if (sex == 1) {
            return R.drawable.user_headimg_woman;
        } else {
            return R.drawable.user_headimg_nuetral;
        }
    }

    //年卡会员等级升级显示对应等级升级提示弹窗
    private void showLevelUpgradeDialog(int currentLevel, ArrayList<VipLevelInfo> levelList) {
        // Level 0 never gets a prompt, and neither does a list of fewer than four levels, because
        // the texts below index levelList with currentLevel.
        if (currentLevel == 0 ||
                levelList.size() < 4) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.user_view_vip_update_notice, null);
        AdvertDialog.Builder builder = new AdvertDialog.Builder(context);
        builder.setView(view);
        ImageView ivContent = view.findViewById(R.id.iv_content);
        TextView tvLevel = view.findViewById(R.id.tv_vip_level);
        TextView tvBenefits = view.findViewById(R.id.tv_benefits);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Both texts carry the name of the level just reached, looked up by index.
        tvLevel.setText(getString(R.string.vip_dialog_level_text, new Object[]{levelList.get(currentLevel).getName()}));
        tvBenefits.setText(getString(R.string.vip_dialog_benefits_text, new Object[]{levelList.get(currentLevel).getName()}));
        // Only indexes 1 to 3 set a banner image; any other index leaves the image view unchanged.
        if (currentLevel == 1) {
            ivContent.setImageResource(R.drawable.vip_baiyin_tanchuang);
        } else if (currentLevel == 2) {
            ivContent.setImageResource(R.drawable.vip_huangjin_tanchuang);
        } else if (currentLevel == 3) {
            ivContent.setImageResource(R.drawable.vip_bojin_tanchuang);
        }

        // On tap this dismisses whatever dialog advertDialog holds at that moment.
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                advertDialog.dismiss();
            }
        });
        // A new dialog is built only when none exists or the stored one is not showing; if one is
        // still showing, that one is shown again and this builder's result goes unused.
        if (advertDialog == null || !advertDialog.isShowing()) {
            advertDialog = builder.create();
        }
        advertDialog.show();
    }

    /**
     * Computes the level index from the score, pushes the name, icon, tier sections, progress and
     * ride-card flag to the view, then decides whether to prompt; a null VipInfo or level list
     * leaves the view untouched.
     */
    private void bindVipInfo(VipInfo vipInfo) {
        if (vipInfo == null || vipInfo.getLevels() == null) {
            return;
        }
        view.setLevelName(vipInfo.getLevelName());
        //当前会员等级
        ArrayList<VipLevelInfo> levelList = vipInfo.getLevels();
        int levelIndex = 0;
        // Levels must be ascending by threshold. For thresholds 0,100,300,600 and score 250, the
        // loop picks index 1 and the gap to level 2 is 300-250=50. A score below the first
        // threshold stays at index 0, and so does a score that is not a number.
        try {
            int score = Integer.parseInt(vipInfo.getScore());
            // At or above the top threshold the top index is used and no gap is sent; the growth
            // status below covers this case instead.
            if (score >= Integer.parseInt(levelList.get(levelList.size() - 1).getScore())) {
                levelIndex = levelList.size() - 1;
            } else {
                for (int i = 0; i < levelList.size() - 1; i++) {
                    int nextScore = Integer.parseInt(levelList.get(i + 1).getScore());
                    //当前分数范围属于哪一个等级
                    if (score >= Integer.parseInt(levelList.get(i).getScore())
                            && score < nextScore) {
                        levelIndex = i;
                        break;
                    }
                }
                // The difference is the points still needed.
                int nextScore = Integer.parseInt(levelList.get(levelIndex + 1).getScore());
                view.setNextLevelGap(String.valueOf(nextScore - score), levelList.get(levelIndex + 1).getName());
            }
            // Same top-threshold test as above, so the full-growth text names the top level, for
            // example index 3 of four levels.
            if (score >= Integer.parseInt(levelList.get(levelList.size() - 1).getScore())) {
                view.setGrowthStatus(getString(R.string.vip_grow_status_full,
                        new Object[]{levelList.get(levelIndex).getName()}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //更新用户对应等级的图标等
        updateLevelIcon(levelIndex);
        //更新各等级专属权益等
        updateLevelBenefits(levelIndex);


        // Takes the whole ladder and the raw score string, not the computed index.
        view.setLevelProgress(levelList, vipInfo.getScore());

        view.setRideCardHeld(vipInfo.isHaveRideCard());


        //等级多于四级且已达最高等级时，提示更新版本
        if (levelList.size() - 1 > 3) {
            VipLevelInfo diamond = levelList.get(levelList.size() - 1);
            try {
                int diamondScore = Integer.parseInt(diamond.getScore());
                if (Integer.parseInt(vipInfo.getScore()) >= diamondScore) {
                    showBenefitsUpdateDialog();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // The saved index starts at 0 and only grows. With 1 saved and a new index of 2, 2 is
            // written and the index-2 dialog is shown; a later visit at index 2, or a drop to 1,
            // shows nothing.
            int levelSaved = SPHandle.getInstance(context, "sp_vip_level_save").getInt("vip_level_save", 0);
            if (levelIndex > levelSaved) {
                SPHandle.getInstance(context, "sp_vip_level_save").putInt("vip_level_save", levelIndex);
                //等级升级的时候，弹出提示对话框提醒用户
                showLevelUpgradeDialog(levelIndex, levelList);
            }
        }
    }

    private void showBackground(String url) {
        view.setBackgroundUrl(url);
    }

    /**
     * An empty avatar URL or a destroyed presenter gets a local default chosen by sex; otherwise
     * Glide loads the URL, crops it to a circle and hands the drawable to the view when it is
     * ready.
     */
    private void loadAvatar(String avatar, int sex) {
        if (TextUtils.isEmpty(avatar) || isDestroy()) {
            //头像为空则加载默认
            if (sex == 0) {
                view.setAvatar(getActivity().getResources().getDrawable(R.drawable.user_headimg_man));
            } else if (sex == 1) {
                view.setAvatar(getActivity().getResources().getDrawable(R.drawable.user_headimg_woman));
            } else {
                view.setAvatar(getActivity().getResources().getDrawable(R.drawable.user_headimg_nuetral));
            }
            return;
        }
        // The same default image serves as the placeholder until the download finishes.
        Glide.with(context).load(avatar).placeholder(getDefaultAvatarRes(sex)).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                VipHomePresenter.this.view.setAvatar(resource);
            }
        });
    }

    /**
     * Index 3 and above share the top icon, so a fifth level shows the same icon as the fourth.
     */
    private void updateLevelIcon(int levelIndex) {
        if (levelIndex == 0) {
            view.setLevelIcon(R.drawable.vip_bronze);
        } else if (levelIndex == 1) {
            view.setLevelIcon(R.drawable.vip_silvers);
        } else if (levelIndex == 2) {
            view.setLevelIcon(R.drawable.vip_golds);
        } else {
            view.setLevelIcon(R.drawable.vip_bojins);
        }
    }

    /**
     * Sections are cumulative: index n turns on the base section and every section up to n. For
     * example, index 2 shows base, silver and gold and hides diamond.
     */
    private void updateLevelBenefits(int levelIndex) {
        if (levelIndex == 0) {
            view.setBaseLevelVisible(true);
            view.setSilverLevelVisible(false);
            view.setGoldLevelVisible(false);
            view.setDiamondLevelVisible(false);
        } else if (levelIndex == 1) {
            view.setBaseLevelVisible(true);
            view.setSilverLevelVisible(true);
            view.setGoldLevelVisible(false);
            view.setDiamondLevelVisible(false);
        } else if (levelIndex == 2) {
            view.setBaseLevelVisible(true);
            view.setSilverLevelVisible(true);
            view.setGoldLevelVisible(true);
            view.setDiamondLevelVisible(false);
        } else {
            view.setBaseLevelVisible(true);
            view.setSilverLevelVisible(true);
            view.setGoldLevelVisible(true);
            view.setDiamondLevelVisible(true);
        }
    }

    /**
     * Shown only while the stored vip_level_update_show flag is false; the flag is written right
     * after show(), whichever button is pressed later.
     */
    private void showBenefitsUpdateDialog() {
        boolean hasShown = SPHandle.getInstance(context, "sp_vip_level_save")
                .getBoolean("vip_level_update_show", false);
        if (!hasShown) {
            new EasyBikeDialog.Builder(context)
                    .setMessage(getString(R.string.vip_dialog_benefits_update))
                    .setPositiveButton(getString(R.string.version_update_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            Intent intent = new Intent();
                            // Starts the version update screen by class name, with isCheck and
                            // isShow set to true.
                            intent.setClassName(context, "com.cytavel.atlas.business.versionupdate.VersionUpdateActivity");
                            intent.putExtra("isCheck", true);
                            intent.putExtra("isShow", true);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.vip_dialog_next_time), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            SPHandle.getInstance(context, "sp_vip_level_save").putBoolean("vip_level_update_show",
                    true);
        }
    }


    private AdvertDialog advertDialog;

    @Override
    public void openStrategy() {
        // Without loaded data or a strategy URL the tap does nothing, not even the analytics
        // events.
        if (vipInfo == null || TextUtils.isEmpty(vipInfo.getStrategyUrl())) {
            return;
        }
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_GROWTH_STRATEGY);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_GROWTH_STRATEGY);
        WebStarter.start(context,
                getString(R.string.vip_grow_strategy_title),
                vipInfo.getStrategyUrl());
    }

    @Override
    public void handleActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only successful results are handled; request code 1001 comes from both buyRideCard and
        // openRideCardAwards.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: {
                    view.showLoading();
                    // Refetches VIP info for the current city codes and uses it only to refresh
                    // the ride-card flag; the level and score display stay as they were.
                    new VipInfoCheckRequest()
                            .setAdCode(CityLocation.getInstance().getAdCode())
                            .setCityCode(CityLocation.getInstance().getCityCode())
                            .buildCmd(context, new VipApiCallback(this) {
                                @Override
                                public void onVipInfo(VipInfo vipInfo) {
                                    // Loading is hidden here, in the success callback.
                                    VipHomePresenter.this.view.hideLoading();
                                    VipHomePresenter.this.view.setRideCardHeld(vipInfo.isHaveRideCard());
                                }
                            }).execute();
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void showVipInfo(String url, String avatar, int sex, VipInfo vipInfo) {
        // Stored before binding, so actions tapped later see this data even when bindVipInfo
        // returns early.
        this.vipInfo = vipInfo;
        showBackground(url);
        loadAvatar(avatar, sex);
        bindVipInfo(vipInfo);
    }

    @Override
    public void openLifeHall(boolean isCanUse) {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_LIVING_FAVOUR);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_LIFEHALL);
        // Members who can use the life hall go straight to it; others get the introduction screen,
        // built from the current vipInfo.
        if (isCanUse) {
            LiftHouseJumpActivity.start(context, null, 1);
        } else {
            LifeHouseIntroduceActivity.start(context, vipInfo);
        }
    }

    @Override
    public void openInsurance() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_INSURANCE);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_INSURANCE);
        RideInsuranceActivity.start(context, vipInfo);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both references are cleared; after that, actions that
        // check vipInfo return early.
        super.onDestroy();
        view = null;
        vipInfo = null;
    }

    @Override
    public void openRideRule() {
        if (vipInfo == null || TextUtils.isEmpty(vipInfo.getRideRuleUrl())) {
            return;
        }
        UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_VIP_RIDE_CARD_MANUAL);
        WebStarter.start(context, getString(R.string.title_ride_card_award_title),
                vipInfo.getRideRuleUrl());
    }

    @Override
    public void buyRideCard() {
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_RIDE_CARD_BUY);
        Intent intent = new Intent(context, MyRideCardsAwardsActivity.class);
        // Started through the view with code 1001, so a successful result comes back to
        // handleActivityResult and triggers the ride-card refresh.
        view.startActivityForResult(intent, 1001);
    }

    @Override
    public void openCustomerService() {
        // Needs at least four levels because the name passed on is the one at index 3.
        if (vipInfo == null || vipInfo.getLevels() == null || vipInfo.getLevels().size() < 4) {
            return;
        }
        UbtLogger.onEvent(context, UserPageViewUbtLogValues.PV_VIP_SERVICE);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_CUSTOMER_SERVICE);
        ExclusiveActivity.start(context, vipInfo.getLevels().get(3).getName());
    }

    @Override
    public void openSuggestion() {
        UbtLogger.onEvent(context, UserClickBtnUbtLogValues.CLICK_VIP_SUGGESTION);
        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_MEMBER_SUGGESTION);
        CollectRightsActivity.start(context);
    }

    @Override
    public void openRideCardAwards() {
        // Same screen and request code as buyRideCard, but with no analytics event; both paths end
        // in the same refresh.
        Intent intent = new Intent(context, MyRideCardsAwardsActivity.class);
        view.startActivityForResult(intent, 1001);
    }
}
