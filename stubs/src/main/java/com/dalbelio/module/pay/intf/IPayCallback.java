package com.dalbelio.module.pay.intf;

import android.content.Context;

/**
 * Stand-in for the pay module's callbacks: the pre-order was accepted or refused, and the
 * payment's result code (0 paid).
 */
public interface IPayCallback {
  void onPreSuccess(String msg, String data);

  void onPreFailure(int code, String msg);

  void onPayResult(Context context, int resultCode);
}
