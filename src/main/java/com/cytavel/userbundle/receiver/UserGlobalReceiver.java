/*
 * Routes user notification broadcasts by their "push_type" extra. Real-name status can open the
 * result page or a notice page for under-age users. A student-certificate result builds a
 * SuccessShowInfo, serializes it to JSON and opens SuccessShowMsgActivity. The notify variant
 * shows nothing and only re-sends the result locally for StudentCertReceiver. Pages are started
 * from the receiver's context, so every launch carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.cytavel.userbundle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cytavel.common.utils.ActivityUtils;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.result.AutonymResultActivity;
import com.cytavel.userbundle.business.autonym.student.AutonymStudentActivity;
import com.cytavel.userbundle.scsshow.SuccessActivity;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessShowInfo;

/**
 * Dispatches "com.cytavel.userbundle.action_notify" broadcasts by their "push_type" extra. The
 * types are real-name status, student certificate result page, or a local relay of that result.
 */
public class UserGlobalReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
        if ("com.cytavel.userbundle.action_notify".equalsIgnoreCase(intent.getAction())) {
            // An unknown or missing push type matches none of the branches below and is ignored.
            String pushType = intent.getStringExtra("push_type");
            if ("type.autonym".equalsIgnoreCase(pushType)) { //认证状态
                // -99 stands for a missing status. It matches no handled value, so such a push has
                // no effect.
                int status = intent.getIntExtra("status", -99);
                handleAutonymStatus(context, status);
            } else if ("type.stu.cert".equalsIgnoreCase(pushType)) {
                int status = intent.getIntExtra("status", -99);
                String reason = intent.getStringExtra("reason");
                String realName = intent.getStringExtra("realName");
                showStudentCertResult(context, status, reason, realName);
            } else if ("type.stu.cert.notify".equalsIgnoreCase(pushType)) {
                int status = intent.getIntExtra("status", -99);
                String reason = intent.getStringExtra("reason");
                // This type shows no page. It only rebroadcasts the result under
                // "com.talrelia.student.cert", the action StudentCertReceiver reads.
                sendStudentCertBroadcast(context, status, reason);
            }
        }
    }


    /**
     * 处理认证状态
     */
    private void handleAutonymStatus(Context context, int status) {
        // Only statuses 3 and 0 are acted on; any other value, including the -99 default, shows
        // nothing.
        if (status == 3) {
            // The running check keeps repeated pushes from stacking several result pages on top of
            // each other.
            if (!ActivityUtils.isActivityRunning(context, AutonymResultActivity.class.getName())) {
                Intent intent = new Intent(context, AutonymResultActivity.class);
                intent.putExtra("autonymResult", status);
                // NEW_TASK is needed because a broadcast receiver's context is not an Activity.
                // SINGLE_TOP reuses the page if it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        } else if (status == 0) { //未成年
            // Opens SuccessActivity rather than SuccessShowMsgActivity. SuccessActivity.start adds
            // NEW_TASK itself when the context is not an Activity.
            SuccessInfo info = new SuccessInfo();
            info.setTitle(context.getString(R.string.register_success_detail));
            info.setMessageColor(context.getResources().getColor(R.color.color_ff5a1f));
            info.setMessage(context.getResources().getString(R.string.autonym_less_than_16));
            SuccessActivity.start(context, info);
        }

    }

    /**
     * 显示学生证 认证结果信息
     */
    private void showStudentCertResult(Context context, int status, String reason, String realName) {
        Intent intent;
        // Only 2 (passed) and 1 (failed) show a page; other statuses return without doing
        // anything.
        if (status == 2) { //认证通过
            SuccessShowInfo info = new SuccessShowInfo();
            info.setTitle(context.getString(R.string.cert_success));
            info.setIconResId(R.drawable.renzheng_success);
            info.setSubTitle(context.getString(R.string.student_cert_success));
            info.setSubTitleColor(context.getResources().getColor(R.color.color_B1));
            info.setConfirmMsg(context.getString(R.string.student_riding));
            // A passed result passes no follow-up intent, so the page carries no
            // "successShowIntent" extra.
            startSuccessShowPage(context, info, null);
        } else if (status == 1) { //认证失败
            SuccessShowInfo info = new SuccessShowInfo();
            info.setTitle(context.getString(R.string.cert_fail));
            info.setIconResId(R.drawable.renzheng_fail);
            info.setSubTitle(context.getString(R.string.student_cert_fail));
            info.setSubTitleColor(context.getResources().getColor(R.color.color_O));
            info.setConfirmMsg(context.getString(R.string.cert_reset));

            // The failure reason line is added only when the push includes a non-empty reason.
            if (!TextUtils.isEmpty(reason)) {
                info.setMessage(context.getString(R.string.cert_fail_reason, reason));
            }

            // On failure, the follow-up intent reopens the student certificate entry and pre-fills
            // it with the real name from the push.
            intent = new Intent(context, AutonymStudentActivity.class);
            intent.putExtra("name", realName);
            startSuccessShowPage(context, info, intent);
        }
    }


    private void sendStudentCertBroadcast(Context context, int status, String reason) {
        // Same status rule as showStudentCertResult: only 2 and 1 are forwarded.
        if (status == 2 || status == 1) {
            Intent intent = new Intent("com.talrelia.student.cert");
            intent.putExtra("stuCertStatus", status);
            if (status == 1) {
                intent.putExtra("failReason", reason);
            }
            // Sent through LocalBroadcastManager, so only receivers registered with that manager
            // in this process get it. A StudentCertReceiver registered through Context alone would
            // not.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Builds the intent directly instead of calling SuccessShowMsgActivity.start, because that
     * method adds no NEW_TASK flag. The extra keys match what SuccessShowMsgActivity.init reads.
     */
    private void startSuccessShowPage(Context context, SuccessShowInfo info, Intent successIntent) {
        Intent intent = new Intent(context, SuccessShowMsgActivity.class);
        // The info travels as a JSON string, which SuccessShowMsgActivity parses back with
        // GsonUtils.fromJson into the same class.
        intent.putExtra("successShowInfo", GsonUtils.toJson(info));
        if (successIntent != null) {
            intent.putExtra("successShowIntent", successIntent);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
