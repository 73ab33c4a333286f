/*
 * Decides from a FundsInfo snapshot, given at construction, whether to raise one of several
 * prompts and shows it. The prompts cover a negative balance, free-deposit offers, a
 * server-supplied warning text, a ride-card notice and a time-window reminder for the middle-old
 * free-deposit type. Each PayStateChecker method returns true when it took a prompt path, so true
 * means "a prompt was raised" rather than what the method name says. The shared dialog field lets
 * the builder-based prompts skip creating a dialog while an earlier one from this helper is still
 * visible. DialogShowLimiter, with one pair of preference keys per prompt, limits how often
 * several prompts appear.
 */
package com.cytavel.userbundle.business.scancode;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.util.WebStarter;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.util.DialogShowLimiter;
import com.cytavel.corebundle.ubt.UbtLogger;
import com.cytavel.environmentbundle.UrlEnvironmentHelper;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.deposit.payentry.DepositPayLauncher;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.business.wallet.payjump.PaymentJumpActivity;
import com.cytavel.userbundle.ubt.UserUbtLogEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScanCodeDialogHelper implements PayStateChecker {

    private Context context;
    private FundsInfo fundsInfo;
    /**
     * Last dialog created by the builder-based prompts. It is checked with isShowing so a second
     * prompt is not stacked on one still on screen, and it stays null until the first such prompt
     * is created.
     */
    private EasyBikeDialog dialog;

    public ScanCodeDialogHelper(Context context, FundsInfo fundsInfo) {
        this.context = context;
        this.fundsInfo = fundsInfo;
    }

    /**
     * Null fundsInfo returns false. For the normal free-deposit type it either defers to
     * showDepositPopup or shows the free-deposit-over prompt. For every other type it prompts only
     * when the balance is negative.
     */
    @Override
    public boolean isBalanceSufficient() {
        boolean isShow = false;
        if (fundsInfo != null) {
            int day = fundsInfo.getSurplusFreeDepDay();
            if (fundsInfo.getInFreeDeptType() == FundsInfo.TYPE_FREEDEPOSIT_NORMAL) { //预存的弹窗法则不一样
                // Version 2 splits on weekly ride times: a positive count goes through
                // showDepositPopup, while zero or less shows the over prompt unconditionally, with
                // no limiter.
                if (fundsInfo.getFreeDepositVersion() == 2) {
                    if (fundsInfo.getFreeDeptWeekRideTimes() > 0) {
                        return showDepositPopup(day, fundsInfo);
                    } else {

                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(R.drawable.icon_deposit_zmmy);
                        final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                                .setCancelable(true)
                                .setTitle(context.getString(R.string.free_deposit_over_title, day))
                                .setMessage(R.string.free_deposit_over_message)
                                .setMessageColor(context.getResources().getColor(R.color.color_L))
                                .setMessageGravity(0)
                                .setContentView(imageView)
                                .setPositiveTextColor(context.getResources().getColor(R.color.color_W))
                                .setPositiveButton(context.getString(R.string.deposit_zmmy),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                DepositPayLauncher.startDepositPay(context, fundsInfo);
                                                dialog.dismiss();
                                            }
                                        });
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = builder.create();
                            dialog.show();
                        }
                        // Returns true even when the guard above skipped creation because an
                        // earlier dialog was still visible.
                        return true;
                    }
                } else {
                    // Any other version passes on showDepositPopup's result directly, so false is
                    // possible here when the limiter blocks.
                    isShow = showDepositPopup(day, fundsInfo);
                }

            } else {
                // Any exception thrown while reading the balance or building this dialog is
                // swallowed, and the method falls through to return false.
                try {
                    // Only a strictly negative balance prompts; a zero balance returns false.
                    if (fundsInfo.getAccountBalance() < 0) {

                        final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                                .setTitle(context.getString(R.string.msg_no_money))
                                .setPositiveButton(context.getString(R.string.btn_pay_money),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                PaymentJumpActivity.start(context, fundsInfo, false);
                                            }
                                        })
                                .setNegativeButton(context.getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                        if (dialog == null || !dialog.isShowing()) {
                            dialog = builder.create();
                            dialog.show();
                        }
                        return true;
                    }
                } catch (Exception e) {
                }

            }


        }
        return isShow;
    }

    /**
     * A negative balance takes precedence and shows BalancePayDialog at once, with no limiter and
     * no check of the dialog field. That dialog offers balance or deposit payment and logs which
     * one was tapped. Otherwise the free-deposit prompt appears only when DialogShowLimiter allows
     * it for these keys with the arguments 1, 3 and 7; when it is blocked, the method returns
     * false.
     */
    private boolean showDepositPopup(int day, final FundsInfo fundsInfo) {
        boolean isShow = false;
        if (fundsInfo.getAccountBalance() < 0) {
            // This local shadows the dialog field, so the isShowing guards elsewhere never see it.
            BalancePayDialog dialog = new BalancePayDialog(context);
            dialog.setListener(new BalancePayDialog.OnPayListener() {
                @Override
                public void onBalancePay() {
                    PaymentJumpActivity.start(context, fundsInfo, false);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_FREEDEPOSIT_ARREARAGE_POPUP,
                            new String[]{"button", "balance"});
                }

                @Override
                public void onDepositPay() {
                    DepositPayLauncher.startDepositPay(context, fundsInfo);
                    UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_FREEDEPOSIT_ARREARAGE_POPUP,
                            new String[]{"button", "deposit"});
                }
            });
            dialog.buildView();
            dialog.show();
            return true;
        }
        if (DialogShowLimiter.canShowAtIntervals(context, "last_freedeposit_zmmy_count",
                "last_freedeposit_zmmy_time", 1, 3, 7)) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.icon_deposit_zmmy);
            final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                    .setTitle(context.getString(R.string.free_deposit_detail_title, day))
                    .setMessage(R.string.free_deposit_detail_message)
                    .setMessageColor(context.getResources().getColor(R.color.color_L))
                    .setMessageGravity(0)
                    .setContentView(imageView)
                    .setNegativeTextColor(context.getResources().getColor(R.color.color_W))
                    .setNegativeBackground(R.drawable.shape_bg_dialog_negative_btn_raidus_5)
                    .setNegativeButton(context.getString(R.string.vip_dialog_next_time),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveTextColor(context.getResources().getColor(R.color.color_W))
                    .setPositiveBackground(R.drawable.shape_bg_b1_radius_5)
                    .setPositiveButton(context.getString(R.string.deposit_zmmy),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DepositPayLauncher.startDepositPay(context, fundsInfo);
                                    dialog.dismiss();
                                }
                            });
            if (dialog == null || !dialog.isShowing()) {
                dialog = builder.create();
                dialog.show();
                // Recorded only when a new dialog was actually created, so a skipped show does not
                // count against the limiter.
                DialogShowLimiter.recordShow(context, "last_freedeposit_zmmy_count",
                        "last_freedeposit_zmmy_time");
            }
            // Set to true even if an already-visible dialog prevented this one from appearing.
            isShow = true;
        }
        return isShow;
    }

    /**
     * Shows the occupy-warning text from fundsInfo as the title only when the text is non-empty
     * and the limiter for the occupy keys allows it; only that case returns true.
     */
    @Override
    public boolean isRealNameVerified() {
        boolean isShow = false;
        if (fundsInfo != null) {
            if (DialogShowLimiter.canShow(context,
                    "last_show_occupy_count",
                    "last_show_occupy_time", 3)) {
                // The limiter is only queried before this check, and the show is recorded only
                // when text exists, so empty text does not use up the allowance.
                if (!TextUtils.isEmpty(fundsInfo.getBikeOccupyWarn())) {
                    final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                            .setTitle(fundsInfo.getBikeOccupyWarn())
                            .setPositiveTextColor(context.getResources().getColor(R.color.color_L))
                            .setNegativeTextColor(context.getResources().getColor(R.color.color_B1))
                            .setPositiveButton(context.getString(R.string.open_lock),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton(context.getString(R.string.bike_str_occupy_detail),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Opens a page whose URL the environment helper builds
                                            // from a fixed query string.
                                            WebStarter.start(context,
                                                    UrlEnvironmentHelper.buildUrl("guid=7c8b587dc7b841caa6f8535ee39ca9a1"));
                                        }
                                    });
                    // Unlike the other prompts, this one is held in a local that shadows the
                    // field, so it is shown without the isShowing guard and later guards do not
                    // see it.
                    final EasyBikeDialog dialog = builder.create();
                    dialog.show();
                    DialogShowLimiter.recordShow(context,
                            "last_show_occupy_count",
                            "last_show_occupy_time");
                    isShow = true;
                }
            }
        }
        return isShow;
    }

    /**
     * The limiter is checked first. The ride-card notice then needs version 2, account status -1
     * or -2, the normal free-deposit type, positive weekly ride times and a non-empty ride-card
     * list. Every early exit returns false without recording a show.
     */
    @Override
    public boolean isDepositRequired() {
        boolean isShow = false;
        if (DialogShowLimiter.canShow(context,"last_freedeposit_ridecard_count",
                "last_freedeposit_ridecard_time", 3)) {

            if (fundsInfo == null || fundsInfo.getFreeDepositVersion() != 2){
                return isShow;
            } else if (fundsInfo.getAccountStatus() != -1 && fundsInfo.getAccountStatus() != -2){
                return isShow;
            } else if (fundsInfo.getInFreeDeptType() != FundsInfo.TYPE_FREEDEPOSIT_NORMAL) {
                return isShow;
            } else if (fundsInfo.getFreeDeptWeekRideTimes() <= 0){
                return isShow;
            } else {
                ArrayList<RideCardInfo> rideCardInfos = fundsInfo.getRideCardList();
                if (rideCardInfos == null || fundsInfo.getRideCardList().size()  <= 0) {
                    return isShow;
                }
                boolean isRideCardValid = false;
                // One card with status 2 or 3 is enough, and the loop stops at the first match.
                // Example: statuses [1, 3, 2] set the flag on the second card.
                for (RideCardInfo rideCardInfo : rideCardInfos) {
                    if (rideCardInfo.getCardStatus() == 3 || rideCardInfo.getCardStatus() == 2) {
                        isRideCardValid = true;
                        break;
                    }
                }
                // When no card matches, nothing is shown or recorded, and the method returns
                // false.
                if (isRideCardValid) {
                    final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                            .setTitle(context.getString(R.string.deposit_free_use_ride_card_notice))
                            .setPositiveButton(context.getString(R.string.no_deposit_btn_text),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_SHIQI_YONGKA,
                                                    new String[]{"button", "1"});
                                            dialog.dismiss();
                                            DepositPayLauncher.startDepositPay(context, fundsInfo);
                                        }
                                    })

                            .setNegativeButton(context.getString(R.string.open_lock),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_SHIQI_YONGKA,
                                                    new String[]{"button", "2"});
                                            dialog.dismiss();
                                        }
                                    });
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = builder.create();
                        dialog.show();
                        DialogShowLimiter.recordShow(context, "last_freedeposit_ridecard_count", "last_freedeposit_ridecard_time");

                    }
                    isShow = true;
                }
            }
        }
        return isShow;
    }

    /**
     * For the middle-old free-deposit type, shows a reminder on a weekday when the current time
     * falls strictly inside one of two configured windows. It then sets a persistent flag so that
     * later calls return false at the first check while the flag stays set.
     */
    @Override
    public boolean isPasswordSet() {
        boolean isShow = false;
        // The acknowledgement flag is read before the limiter, so once it is true nothing else is
        // consulted.
        if (fundsInfo == null || SPHandle.getDefault(context).getBoolean("scanStatusMiddleOldKnow", false)) {
            return isShow;
        }
        // Uses the count-based limiter variant with the same keys that recordShow receives below.
        if (DialogShowLimiter.canShowByCount(context, "last_middleold_ridecard_look_count", "last_middleold_ridecard_lock_time", 3)) {
            if(fundsInfo.getInFreeDeptType() != FundsInfo.TYPE_FREEDEPOSIT_MIDDLEOLD){//不是老人的免押客户
                return isShow;
            }
            ArrayList<String> peakTimes = fundsInfo.getPeakTimes();
            if (peakTimes == null || peakTimes.size() == 0) {
                return isShow;
            }
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0–6 and
            // the range 1–5 keeps Monday to Friday. Example: Wednesday gives 4 - 1 = 3 and passes,
            // while Saturday gives 6 and returns false.
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (week < 1 || week > 5) { //只在周一到周五校验
                return isShow;
            }
            String timeStr1S;
            String timeStr1E;
            String timeStr2S;
            String timeStr2E;
            Date currentDate;
            // Needs at least four HH:mm entries, the start and end of two windows. A shorter list
            // or an unparsable entry throws, is caught below and leads to a return of false.
            try {
                timeStr1S = peakTimes.get(0);
                timeStr1E = peakTimes.get(1);
                timeStr2S = peakTimes.get(2);
                timeStr2E = peakTimes.get(3);
                Date time1st = df.parse(timeStr1S);
                Date time1end = df.parse(timeStr1E);
                Date time2st = df.parse(timeStr2S);
                Date time2end = df.parse(timeStr2E);
                // Formatting now as HH:mm and parsing it back puts it on the same base day as the
                // window bounds, so the comparisons are by time of day only, to the minute.
                currentDate = df.parse(df.format(Calendar.getInstance().getTime()));
                // The bounds are exclusive. Example: with windows 07:00–09:00 and 17:00–19:00,
                // 08:30 is inside the first window, while exactly 07:00 or 09:00 is outside both.
                boolean isBetween1 = currentDate.after(time1st) && currentDate.before(time1end);
                boolean isBetween2 = currentDate.after(time2st) && currentDate.before(time2end);
                if (!isBetween1 && !isBetween2) {//当前时间不在规定时段内，不展示弹窗
                    return isShow;
                }

                final EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(context)
                        .setTitle(context.getString(R.string.middle_old_free_title))
                        .setMessage(context.getString(R.string.middle_old_free_msg, timeStr1S, timeStr1E, timeStr2S, timeStr2E))
                        .setNegativeButton(context.getString(R.string.know),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_ELDERLY_UNLOCK_REMIND,
                                                new String[]{"button", "1"});
                                    }
                                })

                        .setPositiveButton(context.getString(R.string.open_lock),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        UbtLogger.onEvent(context, UserUbtLogEvents.CLICK_ELDERLY_UNLOCK_REMIND,
                                                new String[]{"button", "2"});
                                    }
                                });
                if (dialog == null || !dialog.isShowing()) {
                    dialog = builder.create();
                    dialog.show();
                    DialogShowLimiter.recordShow(context, "last_middleold_ridecard_look_count", "last_middleold_ridecard_lock_time");
                }
                // The flag is set whenever this point is reached, even if an already-visible
                // dialog stopped this one from being created, so the reminder is not retried.
                SPHandle.getDefault(context).putBoolean("scanStatusMiddleOldKnow", true);
                isShow = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isShow;
    }
}
