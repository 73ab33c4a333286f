package com.dalbelio.module.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalbelio.module.pay.data.PayProData;
import com.dalbelio.module.pay.exception.FormatException;
import com.dalbelio.module.pay.intf.IPayCallback;
import com.dalbelio.module.pay.intf.IPayPreOrder;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the payment module (WeChat Pay / Alipay). There is no payment here: it checks the
 * configuration, asks the app for the pre-order, reads the server's pre-order answer and then
 * answers "not paid" ({@link #RESULT_NOT_PAID}). Only a test's own call to {@link #answerWith(int)}
 * makes it answer otherwise.
 */
public class CarkeyPayModuleCore {

  public static final int PAY_TYPE_WX = 1;
  public static final int PAY_TYPE_ALI = 2;
  public static final int RESULT_PAID = 0;
  public static final int RESULT_NOT_PAID = -2;

  private static volatile int answer = RESULT_NOT_PAID;

  private final Context context;
  private String token;
  private boolean destroyed;

  public CarkeyPayModuleCore(Context context) {
    this.context = context;
  }

  /** For tests: the result code of the next payments; {@link #RESULT_NOT_PAID} restores. */
  public static void answerWith(int resultCode) {
    answer = resultCode;
  }

  public void setIsHttps(boolean https) {
  }

  public void setWxPayAppId(String appId) {
  }

  public void registerParam(String environment, String deviceId, String appVersion) {
  }

  public void setIsEnc(boolean encrypt) {
  }

  public void init() {
    destroyed = false;
  }

  public void registerTokenKey(String token, String key) {
    this.token = token;
  }

  /** Checks the configuration, then asks for the pre-order of the chosen pay type. */
  public void doPay(PayProData config, IPayPreOrder preOrder) throws FormatException {
    String action = config.getPayType() == PAY_TYPE_WX ? config.getWxAction()
        : config.getPayType() == PAY_TYPE_ALI ? config.getAliAction() : null;
    if (TextUtils.isEmpty(action)) {
      throw new FormatException("no pre-order action for pay type " + config.getPayType());
    }
    try {
      Double.parseDouble(config.getPrice());
    } catch (RuntimeException e) {
      throw new FormatException("price " + config.getPrice());
    }
    if (TextUtils.isEmpty(token)) {
      throw new FormatException("no token");
    }
    preOrder.initPreOrder(action);
  }

  /** Reads the server's pre-order answer and, if accepted, answers the payment (not paid). */
  public void sendPreOrderResult(int payType, String json, final IPayCallback callback) {
    int code;
    String msg;
    String data;
    try {
      JsonNode root = new ObjectMapper().readTree(json);
      code = root.path("code").getIntValue();
      msg = root.path("msg").getTextValue();
      data = root.path("data").isMissingNode() || root.path("data").isNull()
          ? null : root.path("data").toString();
    } catch (Exception e) {
      code = -1;
      msg = String.valueOf(e.getMessage());
      data = null;
    }
    if (code != 0 || data == null) {
      callback.onPreFailure(code, msg);
      return;
    }
    callback.onPreSuccess(msg, data);
    final int result = answer;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (!destroyed) {
          callback.onPayResult(context, result);
        }
      }
    });
  }

  public void destroy() {
    destroyed = true;
  }
}
