/*
 * Receives the local sign-result broadcast from SignPresenterImpl.onSignResult and forwards its
 * boolean to the listener set on it.
 */
package com.cytavel.userbundle.business.zmsign.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 签约结果的广播接收器
 */
public class SignReceiver extends BroadcastReceiver {

    public SignResultListener listener;

    public void setListener(SignResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action is compared ignoring case; any other action is ignored.
        if("com.cytavel.sign.result".equalsIgnoreCase(action)) {
            // A missing extra counts as failure.
            boolean isSuccess = intent.getBooleanExtra("signResult", false);
            if(this.listener != null) {
                listener.onSignResult(isSuccess);
            }
        }
    }

    public interface SignResultListener {
        void onSignResult(boolean isSuccess);
    }
}
