/*
 * Holds the reward factors for each product type, read once as JSON from shared preferences when
 * the single instance is first created. Each getter returns the stored factor, or a fixed fallback
 * when nothing was stored. Changes to the stored value after the first getInstance call are not
 * seen by the instance.
 */
package com.cytavel.userbundle.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.business.hellobi.model.entity.BonusRewardFactor;

public class BonusRewardConfig {
    private static BonusRewardConfig instance = null;
    private BonusRewardFactor rewardFactor;

    /**
     * An empty or missing string leaves rewardFactor null, so every getter falls back; for example
     * getMonthRideCardPrice then returns 20.
     */
    private BonusRewardConfig(Context context) {
        String rewardFactorStr = SPHandle.getInstance(context, "sp_park_award_active").getString("bonus_reward_factor", null);
        if (!TextUtils.isEmpty(rewardFactorStr)) {
            rewardFactor = GsonUtils.fromJson(rewardFactorStr, BonusRewardFactor.class);
        }
    }

    /**
     * Synchronized so only one instance is built; the context is used only on the first call.
     */
    public static synchronized BonusRewardConfig getInstance(Context context) {
        if (null == instance) {
            instance = new BonusRewardConfig(context);
        }
        return instance;
    }

    public double getMonthRideCardPrice() {
        return null != rewardFactor ? rewardFactor.getMonthRideCard() : 20;
    }

    public double getSeasonRideCardPrice() {
        return null != rewardFactor ? rewardFactor.getSeasonRideCard() : 22;
    }

    public double getHalfYearRideCardPrice() {
        return null != rewardFactor ? rewardFactor.getHalfYearRideCard() : 25;
    }

    public double getYearRideCardPrice() {
        // Without stored factors the year card earns at the half-year card's default.
        return null != rewardFactor ? rewardFactor.getYearRideCard() : 25;
    }

    public double getOtherRideCardPrice() {
        return null != rewardFactor ? rewardFactor.getOtherRideCard() : 10;
    }

    public double getFreeMonthlyPaymentPrice() {
        return null != rewardFactor ? rewardFactor.getFreeMonthlyPayment() : 10;
    }

    public double getBikeCouponPackagePrice() {
        return null != rewardFactor ? rewardFactor.getBikeCouponPackage() : 10;
    }

    public double getEbikeCouponPackagePrice() {
        return null != rewardFactor ? rewardFactor.getEbikeCouponPackage() : 20;
    }
}
