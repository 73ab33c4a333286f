/*
 * Resets a fixed set of user-related preference files when the cache-clear action arrives; any
 * other action does nothing.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavel.corebundle.sp.SPHandle;

/**
 * Wipes these preference files on a "com.cytavel.clear.cache" broadcast.
 */
public class UserClearCacheReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
        // Each line opens one named preference file and clears all of its keys. One effect is that
        // DepositCheckActivity then reads its last-deposit flag as false and skips its "payment in
        // progress" dialog.
        if ("com.cytavel.clear.cache".equalsIgnoreCase(intent.getAction())) {
            SPHandle.getInstance(context, "sp_last_deposit_success").clear();
            SPHandle.getInstance(context, "sp_pay_fold_show").clear();
            SPHandle.getInstance(context, "last_user_head_image").clear();
            SPHandle.getInstance(context, "sp_myinfo_shareinfo").clear();
            SPHandle.getInstance(context, "sp_vip_level_save").clear();
            SPHandle.getInstance(context, "sp_ali_pay_active").clear();
            SPHandle.getInstance(context, "sp_hellob").clear();
            SPHandle.getInstance(context, "sp_tab_config").clear();
        }
    }
}
