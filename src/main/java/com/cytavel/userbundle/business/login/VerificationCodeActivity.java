/*
 * Code-entry screen for the phone number passed in the phone extra. A PhoneLoginPresenter sends
 * SMS or voice codes and logs in once the input group reports a finished code. A resend countdown
 * runs on a one-thread scheduled executor that ticks every second and posts each step to a
 * main-looper handler, because only the main thread may touch views. The countdown starts in init,
 * restarts on each resend tap, and stops on captcha failure, when it runs out, or in onDestroy.
 */
package com.cytavel.userbundle.business.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bundlelibrary.business.activity.BaseActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.login.verify.PhoneLoginContract;
import com.cytavel.userbundle.business.login.verify.PhoneLoginPresenter;
import com.cytavel.userbundle.business.login.view.InputEditTextGroup;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class VerificationCodeActivity extends BaseActivity implements PhoneLoginContract.PhoneLoginView, InputEditTextGroup.OnInputFinishedListener {

    @BindView(R2.id.tel_tv)
    TextView telTv;
    @BindView(R2.id.captcha_input_edittext_group)
    InputEditTextGroup captchaInputEditTextGroup;
    @BindView(R2.id.resend_tv)
    TextView resendTv;

    private String phone;
    private PhoneLoginContract presenter;
    private Handler handler = new Handler(Looper.getMainLooper());

    private ScheduledExecutorService timer;
    private int countdown;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the timer thread and only reads countdown: a value of 60 or below posts a
            // text update, and a value above 60 posts the reset.
            if (countdown <= 60) {
                handler.post(new Runnable() {
                    public void run() {
                        updateCountdownText();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resetCountdown();
                    }
                });
            }
        }
    };

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 获取语音验证码
     */
    @OnClick(R2.id.voice_tv)
    public void onSendVoiceCode() {
        presenter.requestVoiceCode();
    }

    /**
     * 重新获取验证码
     */
    @OnClick(R2.id.resend_tv)
    public void onResendVerificationCode() {
        startCountdown();
        presenter.sendCaptcha();
    }

    private void startCountdown() {
        // Example: countdown 1 shows 59 and becomes 2, and each tick then shows one less. At 60 it
        // shows 0 and becomes 61, so the next tick resets.
        countdown = 1;
        // Disabled so that resend cannot be tapped while a countdown is running.
        resendTv.setEnabled(false);

        timer = Executors.newScheduledThreadPool(1);
        // The first value appears at once; the executor's first tick follows one second later.
        updateCountdownText();
        timer.scheduleAtFixedRate(countdownTask, 1, 1, TimeUnit.SECONDS);
    }

    private void updateCountdownText() {
        // Posted work can arrive after the screen starts finishing, or after unbind has nulled
        // resendTv, so both cases are checked.
        if (isFinishing() || null == resendTv) {
            return;
        }
        String countdownValue = "" + (60 - countdown);
        String countdownText = getResources().getString(R.string.count_dowm, countdownValue);
        resendTv.setText(countdownText);
        // Advances only when the text was actually updated.
        countdown++;
    }

    @Override
    public void onCaptchaFailed() {
        // A failed send frees the resend button at once instead of waiting out the countdown.
        resetCountdown();
    }

    @Override
    public void onDialogDismissed() {
        captchaInputEditTextGroup.clearInputString();
    }

    public void resetCountdown() {
        if (isFinishing() || null == resendTv) {
            return;
        }
        countdown = 0;
        resendTv.setEnabled(true);
        resendTv.setText(getString(R.string.resend));
        // shutdownNow stops further ticks, and nulling the field keeps onDestroy from shutting it
        // down again.
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_verification_code;
    }

    @Override
    protected void init() {
        super.init();
        setUnbinder(ButterKnife.bind(this));
        phone = getIntent().getStringExtra("phone");
        // sendCaptcha and loginWithCode take no phone argument, so the presenter works from the
        // number given here.
        presenter = new PhoneLoginPresenter(this, this, phone);
        setPresenter(presenter);
        captchaInputEditTextGroup.setOnInputFinishedListener(this);
        captchaInputEditTextGroup.postDelayed(new Runnable() {
            public void run() {
                captchaInputEditTextGroup.active();
            }
        }, 500);

        telTv.setText(phone);
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        // Stopping the executor here keeps ticks from posting to a destroyed screen.
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInputFinished(String captcha) {
        presenter.loginWithCode(captcha);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R2.id.captcha_back_iv)
    public void onCaptchaBack() {
        onBackPressed();
    }
}
