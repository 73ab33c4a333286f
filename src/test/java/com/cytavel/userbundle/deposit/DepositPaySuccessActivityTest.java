/*
 * Checks the deposit result screen by launching it with the depositType and zmxyFreeResult extras
 * and reading its message and button texts by view id. It covers a plain paid deposit (type 0) and
 * type 101, where the texts come from string resources and the button finishes the screen.
 */
package com.cytavel.userbundle.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.paysuccess.DepositPaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Result page: a paid deposit, or a refused Zhima application that the user acknowledges. */
@RunWith(RobolectricTestRunner.class)
public class DepositPaySuccessActivityTest {

  /**
   * Both values go in as intent extras, and setup() takes each call's screen through create, start
   * and resume, so every call yields a fresh, fully shown screen.
   */
  private DepositPaySuccessActivity open(int depositType, boolean zmxyFreeResult) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositPaySuccessActivity.class)
        .putExtra("depositType", depositType).putExtra("zmxyFreeResult", zmxyFreeResult);
    return Robolectric.buildActivity(DepositPaySuccessActivity.class, intent).setup().get();
  }

  private String text(DepositPaySuccessActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void paidDepositAndRefusedZhima() {
    assertEquals("押金缴纳成功", text(open(0, false), R.id.deposit_pay_success_msg));

    // Type 101 with zmxyFreeResult false must replace the success message with the refusal text
    // and relabel the button to the know string.
    DepositPaySuccessActivity refused = open(101, false);
    assertEquals(refused.getString(R.string.apply_zmmy_fail_msg), text(refused, R.id.deposit_pay_success_msg));
    assertEquals(refused.getString(R.string.know), text(refused, R.id.deposit_pay_go));
    refused.findViewById(R.id.deposit_pay_go).performClick();
    // The click's effect shows only after the main looper has run its queued work, so isFinishing
    // is checked after idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(refused.isFinishing());
  }
}
