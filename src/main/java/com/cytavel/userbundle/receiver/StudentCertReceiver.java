/*
 * Passes a student-certificate result to one listener as an integer status and an optional failure
 * reason. UserGlobalReceiver sends it this data as a local broadcast under the action matched
 * here.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StudentCertReceiver extends BroadcastReceiver {

    public interface StudentCertListener {

        void onStudentCertResult(int status, String reason);
    }

    private StudentCertListener listener;

    public void setListener(StudentCertListener listener) {
        this.listener = listener;
    }

    @Override public void onReceive(Context context, Intent intent) {
        if ("com.talrelia.student.cert".equalsIgnoreCase(intent.getAction())) {
            // -2 is the "missing" default. A broadcast without the status extra, or one that
            // carries -2 itself, never reaches the listener.
            int status = intent.getIntExtra("stuCertStatus", -2);
            // May be null: the relay in UserGlobalReceiver only adds this extra when the status is
            // 1.
            String reason = intent.getStringExtra("failReason");
            if (status != -2 && listener != null) {
                listener.onStudentCertResult(status, reason);
            }
        }
    }
}
