/*
 * Passes a real-name change broadcast to one listener, with the new name from the "realName"
 * extra. Broadcasts that arrive before setListener is called, or after it is given null, are
 * dropped.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class AutonymReceiver extends BroadcastReceiver {

    public interface AutonymListener {
        void onRealNameChanged(String newRealName);
    }

    private AutonymListener listener;

    public void setListener(AutonymListener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if ("com.cytavel.autonym.change".equalsIgnoreCase(intent.getAction())) {
            String newRealName = intent.getStringExtra("realName");
            // An absent or empty extra is skipped, so the listener is only ever called with a
            // non-empty name.
            if (!TextUtils.isEmpty(newRealName) && listener != null) {
                listener.onRealNameChanged(newRealName);
            }
        }
    }
}
