/*
 * Builds PaymentLogEvent records for payments, adding the current user's guid read from the
 * account store.
 */
package com.cytavel.userbundle.ubt;

import com.cytavel.account.store.AccountStore;
import com.cytavel.bundlelibrary.business.command.model.entity.UserInfo;
import com.cytavel.bundlelibrary.ubt.PaymentLogEvent;
import com.cytavel.common.utils.GsonUtils;

public class UserPaymentUbtLogValues {

  public static final int PAYTYPE_WX = 1;
  public static final int PAYTYPE_ALI = 2;
  public static final int PAYTYPE_BALANCE = 3;

  /**
   * Maps 3, 2 and 1 to balance, Alipay and WeChat labels and leaves an empty label for any other
   * value; any nonzero result becomes 1, so result -3 is logged as 1 while 0 stays 0. The guid is
   * parsed from the stored login JSON on every call.
   */
  public static PaymentLogEvent getPayment(int payType, int result, String orderNo, double u) {
    String type = "";
    if (payType == PAYTYPE_BALANCE) {
      type = "余额";
    } else if (payType == PAYTYPE_ALI) {
      type = "支付宝";
    } else if (payType == PAYTYPE_WX) {
      type = "微信";
    }

    return new PaymentLogEvent(type, result == 0 ? 0 : 1, orderNo, u, GsonUtils.fromJson(
        AccountStore.getInstance().getUserInfo().getLoginInfo(), UserInfo.class)
        .getGuid());
  }
}
