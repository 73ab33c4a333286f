/*
 * Passes a mobile-number change broadcast to one listener, with the number from the "newMobile"
 * extra. The listener must be set before broadcasts arrive; otherwise they are silently ignored.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ChangeMobileReceiver extends BroadcastReceiver {

    public interface MobileChangeListener {
        void onMobileChanged(String newMobile);
    }

    private MobileChangeListener  listener;

    public void setListener(MobileChangeListener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if ("com.talrelia.mobile.change".equalsIgnoreCase(intent.getAction())) {
            String newMobile = intent.getStringExtra("newMobile");
            // An absent or empty number is skipped, so the listener is only ever called with a
            // non-empty value.
            if (!TextUtils.isEmpty(newMobile) && listener != null) {
                listener.onMobileChanged(newMobile);
            }
        }
    }
}
