/*
 * Exercises the refund screen for deposit and balance refunds and the payout account screen, with
 * replies read from per-action JSON files and sent requests read back through
 * ServerStandIn.received(). refund opens RefundActivity with price and type extras, and a reason
 * is chosen by clicking a row of its ListView. submit clicks a button and drains the main looper
 * so the request, toast or next screen exists before the asserts. Type 2 submits through
 * deposit_return_tv and type 1 through layout_footer_balance.
 */
package com.cytavel.userbundle.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.accountnumber.AccountNumberActivity;
import com.cytavel.userbundle.business.deposit.refund.RefundActivity;
import com.cytavel.userbundle.scsshow.SuccessShowMsgActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Refunds: deposit with reasons, balance, and the payout account after a failed refund. */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  @Before
  public void setUp() {
    new JobTestSupport(server.getRoot());
    RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE)
        .edit().putString("token", "t").commit();
  }

  private void answer(String action, String json) throws Exception {
    Files.write(new File(server.getRoot(), action + ".json").toPath(), json.getBytes("UTF-8"));
  }

  /**
   * A null price is passed as is; only the balance cases give a price.
   */
  private RefundActivity refund(String price, int type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)
        .putExtra("price", price).putExtra("type", type);
    return Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
  }

  /**
   * Idling after the click lets the request and whatever it leads to finish before the caller
   * asserts.
   */
  private void submit(Activity activity, int buttonId) {
    activity.findViewById(buttonId).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void depositRefundSendsTheReasonAndShowsSuccess() throws Exception {
    answer("user.deposit.refund", "{\"code\":0,\"data\":{\"result\":true}}");
    answer("user.account.getFundsInfo", "{\"code\":0,\"data\":{\"accountStatus\":0}}");
    // A null price with type 2 is the deposit refund.
    RefundActivity activity = refund(null, 2);
    ListView reasons = activity.findViewById(R.id.refund_check_lv);
    // Row 0 is the first entry of the deposit_refund array, and the request must contain that
    // entry's text.
    reasons.getChildAt(0).performClick();
    submit(activity, R.id.deposit_return_tv);

    String reason = activity.getResources().getStringArray(R.array.deposit_refund)[0];
    assertTrue(ServerStandIn.received().get(0).json.contains(reason));
    assertEquals(SuccessShowMsgActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void failedRefundShowsOneMessage() {
    // No reply file is written here, so the refund gets no successful answer; the failure must
    // produce exactly one toast.
    RefundActivity activity = refund(null, 2);
    ((ListView) activity.findViewById(R.id.refund_check_lv)).getChildAt(0).performClick();
    submit(activity, R.id.deposit_return_tv);
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void zeroBalanceSendsNothing() {
    // A price of "0" with type 1 is an empty balance: submitting must send no request and show the
    // balance_return_empty dialog.
    RefundActivity activity = refund("0", 1);
    ((ListView) activity.findViewById(R.id.refund_check_lv)).getChildAt(0).performClick();
    submit(activity, R.id.layout_footer_balance);
    assertTrue(ServerStandIn.received().isEmpty());
    assertTrue(JobTestSupport.dialogTexts().contains(activity.getString(R.string.balance_return_empty)));
  }

  @Test
  public void otherReasonIsLimitedTo500Characters() {
    // A balance refund of 10, so only the length check can stop the first submit.
    RefundActivity activity = refund("10", 1);
    ListView reasons = activity.findViewById(R.id.refund_check_lv);
    // Row 4 is the reason whose row holds an edit field for free text.
    reasons.getChildAt(4).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The list is measured and laid out in a 4000 px tall frame so the fifth row is built as a
    // child and getChildAt(4) can reach it.
    reasons.measure(0, 0);
    reasons.layout(0, 0, 480, 4000);
    ((EditText) reasons.getChildAt(4).findViewById(R.id.item_check_edt)).setText(new String(new char[501]).replace('\0', 'x'));
    // 501 characters, one over the limit, must give the over-max-length toast and send nothing.
    submit(activity, R.id.layout_footer_balance);
    assertEquals(activity.getString(R.string.msg_feedback_over_max_length), ShadowToast.getTextOfLatestToast());
    assertTrue(ServerStandIn.received().isEmpty());

    ((EditText) reasons.getChildAt(4).findViewById(R.id.item_check_edt)).setText("太远");
    submit(activity, R.id.layout_footer_balance);
    // A short text goes out as user.account.refund, wrapped in the reason label: 太远 becomes
    // 其他(太远).
    assertEquals("user.account.refund", ServerStandIn.received().get(0).action);
    assertTrue(ServerStandIn.received().get(0).json.contains("其他(太远)"));

    // A row the list makes anew for the checked reason reports what is typed in it too.
    View fresh = reasons.getAdapter().getView(4, null, reasons);
    ((EditText) fresh.findViewById(R.id.item_check_edt)).setText("车太少");
    submit(activity, R.id.layout_footer_balance);
    // The third submit must send 车太少, which was typed only into the row built by getView and never
    // into the row on screen.
    assertTrue(JobTestSupport.sent("user.account.refund").contains("其他(车太少)"));
  }

  @Test
  public void payoutAccountNeedsNameAndNumber() throws Exception {
    answer("user.deposit.manRefund", "{\"code\":0}");
    // The screen is launched with no extras; each empty field stops the submit with its own toast,
    // name first and then number.
    AccountNumberActivity activity = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
    submit(activity, R.id.account_submit_tv);
    assertEquals(activity.getString(R.string.account_name_empty), ShadowToast.getTextOfLatestToast());
    ((EditText) activity.findViewById(R.id.account_name_edt)).setText("张三");
    submit(activity, R.id.account_submit_tv);
    assertEquals(activity.getString(R.string.account_number_empty), ShadowToast.getTextOfLatestToast());
    ((EditText) activity.findViewById(R.id.account_number_edt)).setText("a@b.cn");
    submit(activity, R.id.account_submit_tv);
    assertEquals("user.deposit.manRefund", ServerStandIn.received().get(0).action);
    // With both fields filled, manRefund is sent and the screen sets RESULT_OK for its caller.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }
}
