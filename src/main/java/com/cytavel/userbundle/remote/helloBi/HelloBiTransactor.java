/*
 * Works out a reward count for a ride-card purchase from the "days" and "price" values in a
 * Bundle. It picks a per-period rate from BonusRewardConfig and returns the count in a new Bundle
 * under "helloBiCount".
 */
package com.cytavel.userbundle.remote.helloBi;

import android.content.Context;
import android.os.Bundle;

import com.cytavel.transactorlibrary.SyncTransaction;
import com.cytavel.userbundle.util.BonusRewardConfig;

public class HelloBiTransactor extends SyncTransaction {


    public HelloBiTransactor(String id) {
        super(id);
    }

    public Bundle calculateHelloBi(Context context, String id, Bundle bundle){
        // Missing keys read as 0 and 0.0. A missing price therefore yields 0, and a missing days
        // value falls to the "other" rate.
        int days = bundle.getInt("days");
        double price = bundle.getDouble("price");

        int helloBiCount = 0;
        BonusRewardConfig bonusRewardConfig = BonusRewardConfig.getInstance(context);
        // Only exact lengths of 180, 360, 90 and 30 days have their own rate; any other length,
        // such as 365, uses the other-card rate.
        if (days == 180) {
            // The int cast truncates toward zero. For example, with a rate of 1.5 and a price of
            // 25.0, the product 37.5 becomes 37.
            helloBiCount = (int) (bonusRewardConfig.getHalfYearRideCardPrice() * price);
        }  else if (days == 360){
            helloBiCount = (int) (bonusRewardConfig.getYearRideCardPrice() * price);
        } else if (days == 90) {
            helloBiCount = (int) (bonusRewardConfig.getSeasonRideCardPrice() * price);
        } else if (days == 30){
            helloBiCount = (int) (bonusRewardConfig.getMonthRideCardPrice() * price);
        }else {
            helloBiCount = (int) (bonusRewardConfig.getOtherRideCardPrice() * price);
        }

        Bundle result = new Bundle();
        result.putInt("helloBiCount", helloBiCount);

        return result;
    }

}
