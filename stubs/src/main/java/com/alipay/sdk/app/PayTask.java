package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's SDK (payment and sign-in with Alipay). There is no Alipay here: every
 * call answers "cancelled" (6001). Only a test's own call to {@link #answerWith(String)} makes it
 * answer otherwise.
 */
public class PayTask {

  public static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

  private static volatile String answer = CANCELLED;

  public PayTask(Activity activity) {
  }

  /** Blocks like the SDK and returns its result string. */
  public String pay(String orderInfo) {
    return answer;
  }

  /** For tests: the result string of the next calls; null restores "cancelled". */
  public static void answerWith(String result) {
    answer = result == null ? CANCELLED : result;
  }
}
