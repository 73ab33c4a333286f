/*
 * Collects a mobile number and, depending on the show type, a verification code and a
 * six-character ID-card field, using a layout inflated into this LinearLayout. ButterKnife wires
 * the three text fields to onTextChanged, which enables the get-code and submit buttons from the
 * field lengths and the countdown state. It also wires the button clicks to methods that hand the
 * entered text to the registered listeners. Requesting a code starts a one-thread scheduler that
 * ticks each second and posts label updates back to the main thread until stopCountDown resets the
 * state. Each setter for hints, labels, number and type re-runs initViewUI to reapply visibility
 * and text.
 */
package com.cytavel.userbundle.business.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.userbundle.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.Data;

public class MobileCodeView extends LinearLayout {

  /**
   * Show types choose which rows initViewUI shows and which lengths onTextChanged checks. An
   * unknown value hides the ID-card row and leaves the other rows as inflated.
   */
  public static final int TYPE_MOBILE_VOICECODE = 0x1; // 手机号+验证码+语音验证码
  public static final int TYPE_MOBILE_CODE = 0x2; // 手机号+验证码
  public static final int TYPE_MOBILE = 0x3;      // 手机号
  public static final int TYPE_MOBILE_ID_CARD_CODE = 0x4; // 手机号 + 身份证后六位 + 验证码

  /**
   * These are exact lengths, not maxima: onTextChanged enables a button only when the text length
   * equals them.
   */
  private static final int MOBILE_LENGTH = 11;
  private static final int VERCODE_LENGTH = 4;
  private static final int IDCARD_LENGTH=6;
  /**
   * Seconds in one code countdown; the label shows MAX_COUNT_DOWN minus countdown, so it runs from
   * 59s down to 0s.
   */
  private static final int MAX_COUNT_DOWN = 60;

  @BindView(R.id.mobile_phone_edt)
  EditText mobileEdtView;

  @BindView(R.id.mobile_code_llt)
  LinearLayout codeLltView;
  @BindView(R.id.mobile_code_edt)
  EditText codeEdtView;
  @BindView(R.id.mobile_code_tv)
  TextView codeTxtView;

  @BindView(R.id.mobile_code_submit_tv)
  TextView submitTxtView;

  @BindView(R.id.mobile_code_voice_llt)
  LinearLayout voiceCodeLltView;

  // 身份证6位后
  @BindView(R.id.id_card_ll)
  LinearLayout idCardLlView;
  @BindView(R.id.id_card_edt)
  EditText idCardEdtView;

  /**
   * Default used when no showType attribute is given.
   */
  private int showType = TYPE_MOBILE_VOICECODE;

  /**
   * initViewUI pushes these values into the views; a null or empty value leaves the view's own
   * text or hint untouched. stopCountDown also reuses codeDetail to restore the button label.
   */
  private String mobilePhone;
  private String mobileHint;
  private String codeHint;
  private String codeDetail;
  private String submitDetail;

  private ScheduledExecutorService executorService;
  /**
   * 0 means idle, and onTextChanged requires it before enabling the get-code button. During a
   * countdown the value climbs from 1 to 61.
   */
  private int countdown;
  /**
   * Bound to the main looper so that the scheduler thread's ticks touch views only on the UI
   * thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Runs on the scheduler thread once a second. While countdown is at most 60 it posts a label
   * update; once countdown passes 60 it posts stopCountDown, which shuts the scheduler down.
   */
  private Runnable countDownRunnable = new Runnable() {
    @Override
    public void run() {
      if (countdown <= MAX_COUNT_DOWN) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            updateCountdown();
          }
        });
      } else {
        handler.post(new Runnable() {
          @Override
          public void run() {
            stopCountDown();
          }
        });
      }
    }
  };

  public MobileCodeView(Context context) {
    super(context);
    init(context, null);
  }

  public MobileCodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MobileCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * The layout is inflated before ButterKnife.bind because binding looks up the child ids and
   * fails if a required one is absent. Styled attributes supply the type, hints, labels and a
   * default number, each falling back to a string resource. initViewUI runs only in this branch,
   * so a view built without attributes keeps the inflated visibility until a setter is called.
   */
  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.user_view_mobile_code, this);
    ButterKnife.bind(this);

    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MobileCodeView);
      if (ta != null) {
        showType = ta.getInt(R.styleable.MobileCodeView_showType, showType);
        mobileHint = getContext().getString(ta.getResourceId(R.styleable.MobileCodeView_mobile_hint,
            R.string.login_label_phone_hint));
        codeHint = getContext().getString(ta.getResourceId(R.styleable.MobileCodeView_code_hint,
            R.string.login_label_yzm_hint));
        codeDetail = getContext().getString(ta.getResourceId(R.styleable.MobileCodeView_code_detail,
            R.string.login_label_get_yzm));
        submitDetail = getContext().getString(ta.getResourceId(R.styleable.MobileCodeView_submit_detail,
            R.string.login_submit));
        // 0 means the attribute is absent, so no default number is filled in.
        int mobileId = ta.getResourceId(R.styleable.MobileCodeView_default_mobile, 0);
        if (mobileId != 0) {
          mobilePhone = getContext().getString(mobileId);
        }
        initViewUI();
        // TypedArray instances are pooled and must be recycled once read.
        ta.recycle();
      }
    }
  }

  private void initViewUI() {
    // The ID-card row is hidden first so that only the ID-card type shows it again.
    idCardLlView.setVisibility(GONE);
    if (showType == TYPE_MOBILE_VOICECODE) {
      codeLltView.setVisibility(VISIBLE);
      voiceCodeLltView.setVisibility(VISIBLE);
    } else if(showType == TYPE_MOBILE_CODE) {
      codeLltView.setVisibility(VISIBLE);
      voiceCodeLltView.setVisibility(GONE);
    } else if(showType == TYPE_MOBILE) {
      codeLltView.setVisibility(GONE);
      voiceCodeLltView.setVisibility(GONE);
    } else if (showType == TYPE_MOBILE_ID_CARD_CODE) {
      codeLltView.setVisibility(VISIBLE);
      voiceCodeLltView.setVisibility(GONE);
      idCardLlView.setVisibility(VISIBLE);
    }

    if (!TextUtils.isEmpty(mobileHint)) {
      mobileEdtView.setHint(mobileHint);
    }
    if (!TextUtils.isEmpty(codeHint)) {
      codeEdtView.setHint(codeHint);
    }
    if (!TextUtils.isEmpty(codeDetail)) {
      codeTxtView.setText(codeDetail);
    }
    if (!TextUtils.isEmpty(submitDetail)) {
      submitTxtView.setText(submitDetail);
    }
    // Setting the number fires the text watcher, so the button states are refreshed at once.
    if (!TextUtils.isEmpty(mobilePhone)) {
      mobileEdtView.setText(mobilePhone);
    }
  }

  /**
   * Disables the button and shows 59s at once through updateCountdown. It then schedules ticks
   * after one second and every second after that. Each call creates a new single-thread scheduler
   * and stores it in executorService.
   */
  private void startCountDown() {
    countdown = 1;
    codeTxtView.setEnabled(false);
    executorService = Executors.newScheduledThreadPool(1);
    updateCountdown();
    executorService.scheduleAtFixedRate(countDownRunnable, 1, 1, TimeUnit.SECONDS);
  }

  /**
   * Example: countdown 1 shows "59s" and leaves countdown at 2, so the next call shows one second
   * less.
   */
  private void updateCountdown() {
    String codeStr = String.valueOf(MAX_COUNT_DOWN - countdown) + "s";
    codeTxtView.setText(codeStr);
    countdown++;
  }

  /**
   * Hides the keyboard from the mobile and code fields and stops any running countdown.
   */
  public void close() {
    InputMethodManager imm = (InputMethodManager) getContext()
        .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mobileEdtView.getWindowToken(), 0);
    imm.hideSoftInputFromWindow(codeEdtView.getWindowToken(), 0);
    stopCountDown();
  }

  public int getShowType() {
    return showType;
  }

  /**
   * The countdown starts only when a code listener is set, and it starts before the listener
   * receives the mobile text. That text is passed on without a length check here.
   */
  @OnClick(R.id.mobile_code_tv)
  public void onCodeClick() {
    if (onCodeClickListener != null) {
      startCountDown();
      String mobile = mobileEdtView.getText().toString();
      onCodeClickListener.onCodeClick(mobile);
    }
  }

  /**
   * Packs all three fields into a new ViewData, including the ID-card text even when its row is
   * hidden.
   */
  @OnClick(R.id.mobile_code_submit_tv)
  public void onMobileCodeSubmit() {
    if (onMobileCodeSubmitListener != null) {
      String mobile = mobileEdtView.getText().toString();
      String code = codeEdtView.getText().toString();
      String idCard = idCardEdtView.getText().toString();
      ViewData viewData = new ViewData();
      viewData.setMobile(mobile);
      viewData.setCode(code);
      viewData.setIdCard(idCard);
      onMobileCodeSubmitListener.onSubmitClick(viewData);
    }
  }

  /**
   * Runs after any of the three fields changes. For the two code types, get-code needs an
   * 11-character number and no countdown, while submit needs that number plus a 4-character code.
   * The mobile-only type gates submit on the number alone, and the ID-card type also needs 6
   * ID-card characters. Example: an 11-digit number with code "123" leaves submit disabled.
   */
  @OnTextChanged(
      callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
      value = {R.id.mobile_phone_edt, R.id.mobile_code_edt, R.id.id_card_edt
      })
  public void onTextChanged() {
    String mobile = mobileEdtView.getText().toString();
    String code = codeEdtView.getText().toString();
    if (showType == TYPE_MOBILE_CODE || showType == TYPE_MOBILE_VOICECODE) {
      codeTxtView.setEnabled(mobile.length() == MOBILE_LENGTH && countdown == 0);
      submitTxtView.setEnabled(mobile.length() == MOBILE_LENGTH && code.length() == VERCODE_LENGTH);
    } else if(showType == TYPE_MOBILE) {
      submitTxtView.setEnabled(mobile.length() == MOBILE_LENGTH);
    } else if (showType == TYPE_MOBILE_ID_CARD_CODE) {
      codeTxtView.setEnabled(mobile.length() == MOBILE_LENGTH && countdown == 0);
      submitTxtView.setEnabled(mobile.length() == MOBILE_LENGTH
              && code.length() == VERCODE_LENGTH
              && idCardEdtView.length() == IDCARD_LENGTH);
    }

  }

  /**
   * Unlike the code button, this starts no countdown. A number that is not exactly 11 characters
   * shows the mobile hint as a toast instead, or nothing if there is no hint.
   */
  @OnClick(R.id.send_voice_code)
  public void onVoiceCodeClick() {
    if (onVoiceCodeClickListener != null) {
      String mobile = mobileEdtView.getText().toString();
      if (!TextUtils.isEmpty(mobile) && mobile.length() == MobileCodeView.MOBILE_LENGTH) {
        onVoiceCodeClickListener.onVoiceClick(mobile);
      } else {
        if (!TextUtils.isEmpty(mobileHint)) {
          MidToast toast = MidToast.makeText(getContext(), mobileHint, Toast.LENGTH_SHORT);
          if (toast != null) {
            toast.show();
          }
        }
      }
    }
  }

  public void setCodeDetail(String codeDetail) {
    this.codeDetail = codeDetail;
    initViewUI();
  }

  public void setCodeHint(String codeHint) {
    this.codeHint = codeHint;
    initViewUI();
  }

  /**
   * The text colour tracks the enabled state so that a locked number looks dimmed.
   */
  public void setMobileEnable(boolean enable) {
    mobileEdtView.setEnabled(enable);
    if (enable) {
      mobileEdtView.setTextColor(getResources().getColor(R.color.color_D));
    } else {
      mobileEdtView.setTextColor(getResources().getColor(R.color.color_L));
    }
  }

  public void setMobileHint(String mobileHint) {
    this.mobileHint = mobileHint;
    initViewUI();
  }

  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
    initViewUI();
  }

  private OnCodeClickListener onCodeClickListener;
  private OnMobileCodeSubmitListener onMobileCodeSubmitListener;

  public void setOnCodeClickListener(OnCodeClickListener onCodeClickListener) {
    this.onCodeClickListener = onCodeClickListener;
  }

  public void setOnMobileCodeSubmitListener(OnMobileCodeSubmitListener onMobileCodeSubmitListener) {
    this.onMobileCodeSubmitListener = onMobileCodeSubmitListener;
  }

  /**
   * Changing the type clears the number and code, which fires onTextChanged while the old type is
   * still set. A running countdown is stopped only when leaving one of the two voice/code types.
   * Passing the current type just reapplies the UI.
   */
  public void setShowType(int showType) {
    if (this.showType != showType) {
      mobileEdtView.setText(null);
      codeEdtView.setText(null);
      if (this.showType == TYPE_MOBILE_VOICECODE || this.showType == TYPE_MOBILE_CODE) {
        stopCountDown();
      }
    }
    this.showType = showType;
    initViewUI();
  }

  public void setSubmitDetail(String submitDetail) {
    this.submitDetail = submitDetail;
    initViewUI();
  }

  /**
   * Resets countdown to idle and re-enables the code button whatever the number's length. It
   * restores the label from codeDetail or the default string, then shuts down the scheduler,
   * interrupting a pending tick. The null check lets it run when no countdown is active.
   */
  public void stopCountDown() {
    countdown = 0;
    codeTxtView.setEnabled(true);
    codeTxtView.setText(TextUtils.isEmpty(codeDetail)
        ? getContext().getString(R.string.login_label_get_yzm) : codeDetail);
    if (executorService != null) {
      executorService.shutdownNow();
      executorService = null;
    }
  }

  public interface OnCodeClickListener {

    void onCodeClick(String mobile);
  }

  public interface OnMobileCodeSubmitListener {

    void onSubmitClick(ViewData data);
  }

  @Data
  public class ViewData {

    private String mobile;
    private String code;
    private String idCard;
  }

  private OnVoiceCodeClickListener onVoiceCodeClickListener;

  public void setOnVoiceCodeClickListener(OnVoiceCodeClickListener onVoiceCodeClickListener) {
    this.onVoiceCodeClickListener = onVoiceCodeClickListener;
  }

  /**
   * The listener receives only numbers of exactly 11 characters, because onVoiceCodeClick checks
   * the length first.
   */
  public interface OnVoiceCodeClickListener {

    void onVoiceClick(String mobile);
  }

}
