/*
 * Turns any broadcast it is given into an onQRCodeScanned call on its listener. It reads no action
 * or extras, so whatever it is registered for counts as a scan.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QRCodeReceiver extends BroadcastReceiver {

    public interface QRCodeListener{
        void onQRCodeScanned();
    }

    private QRCodeListener listener;

    public void setListener(QRCodeListener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onQRCodeScanned();
        }
    }
}
