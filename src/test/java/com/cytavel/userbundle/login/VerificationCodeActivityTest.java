/*
 * Drives the phone-code login screen under Robolectric. Each test first writes the replies it
 * needs as JSON files into the temporary folder given to JobTestSupport, then types four digits,
 * which makes the screen send its request. After the main looper runs, the test checks what
 * ServerStandIn recorded, the saved preferences, the local broadcast and the next started
 * activity. A first login adds a second request for funds, and its answer decides between the
 * deposit payment screen and the real-name screen.
 */
package com.cytavel.userbundle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.autonym.system.AutonymFastActivity;
import com.cytavel.userbundle.business.deposit.pay.DepositPayNewActivity;
import com.cytavel.userbundle.business.login.VerificationCodeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Code login: the code screen, then the login result (store, broadcast, route). */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {

  /**
   * Its root is where answer writes its files; JUnit creates a fresh folder for each test and
   * deletes it afterwards.
   */
  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private VerificationCodeActivity activity;
  /**
   * Filled by the receiver registered in setUp; the first test expects exactly one entry after a
   * login.
   */
  private final List<Intent> broadcasts = new ArrayList<>();

  @Before
  public void setUp() {
    new JobTestSupport(server.getRoot());
    Context app = RuntimeEnvironment.getApplication();
    // Collects each local broadcast carrying the login action, so a test can count them.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        broadcasts.add(intent);
      }
    }, new IntentFilter("com.cytavel.login.action"));
    // This phone extra is the value the first test later finds saved under mobile.
    Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", "13800000000");
    activity = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
  }

  private void answer(String action, String json) throws Exception {
    // Writes the whole reply, code envelope included, as UTF-8 into <action>.json. It must run
    // before typeCode, because entering the code is what sends the request.
    Files.write(new File(server.getRoot(), action + ".json").toPath(), json.getBytes("UTF-8"));
  }

  private void typeCode(String code) {
    // There is one box per digit, so code needs at least four characters; a shorter string makes
    // substring throw.
    int[] ids = {R.id.first_et, R.id.second_et, R.id.third_et, R.id.forth_et};
    for (int i = 0; i < 4; i++) {
      ((EditText) activity.findViewById(ids[i])).setText(code.substring(i, i + 1));
    }
    // Runs the work the text changes posted to the main looper, so the request and its result are
    // finished before the asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginStoresTheUserBroadcastsAndOpensTheMainPage() throws Exception {
    answer("user.account.login",
        "{\"code\":0,\"data\":{\"token\":\"t-1\",\"guid\":\"g-1\",\"key\":\"k\",\"firstLogin\":0}}");
    typeCode("1234");

    // Index 0 is the login request, the first request the screen sends.
    assertTrue(ServerStandIn.received().get(0).json.contains("\"code\":\"1234\""));
    assertTrue(ServerStandIn.received().get(0).json.contains("\"clientId\":\"userbundle-android\""));
    SharedPreferences store = activity.getSharedPreferences("user_store", Context.MODE_PRIVATE);
    assertEquals("t-1", store.getString("token", null));
    assertEquals("13800000000", store.getString("mobile", null));
    assertTrue(store.getString("login_info", "").contains("\"guid\":\"g-1\""));
    assertEquals(1, broadcasts.size());
    // With firstLogin 0 no funds request follows and the main page opens; that page is named by a
    // string here.
    assertEquals("com.cytavel.atlas.business.main.MainActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void firstLoginWithoutDepositGoesToDepositPay() throws Exception {
    answer("user.account.login",
        "{\"code\":0,\"data\":{\"token\":\"t-2\",\"guid\":\"g-2\",\"firstLogin\":1}}");
    answer("user.account.getFundsInfo",
        "{\"code\":0,\"data\":{\"accountStatus\":-1,\"surplusFreeDepDay\":0,\"needDeposit\":299}}");
    typeCode("5678");

    // Index 1 shows that the funds request comes after the login and carries t-2, the token the
    // login answer just gave.
    assertEquals("user.account.getFundsInfo", ServerStandIn.received().get(1).action);
    assertTrue(ServerStandIn.received().get(1).json.contains("\"token\":\"t-2\""));
    // This answer has accountStatus -1, 0 free days and a required deposit, and it is expected to
    // lead to the payment screen.
    assertEquals(DepositPayNewActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void firstLoginWithFreeDaysButNoRealNameGoesToRealName() throws Exception {
    answer("user.account.login", "{\"code\":0,\"data\":{\"token\":\"t-3\",\"firstLogin\":1}}");
    // Unlike the previous test, 5 free-deposit days remain, so the deposit step is passed over and
    // certStatus 0 leads to the real-name screen.
    answer("user.account.getFundsInfo",
        "{\"code\":0,\"data\":{\"accountStatus\":-1,\"surplusFreeDepDay\":5,\"certStatus\":0}}");
    typeCode("1357");

    assertEquals(AutonymFastActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void voiceCodeAndResendCountdown() throws Exception {
    answer("user.account.sendVoiceCode", "{\"code\":0}");
    activity.findViewById(R.id.voice_tv).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("user.account.sendVoiceCode", ServerStandIn.received().get(0).action);
    assertEquals(activity.getString(R.string.get_voice_vercode_success), ShadowToast.getTextOfLatestToast());

    // The resend control is disabled once the voice code has been sent.
    assertTrue(!activity.findViewById(R.id.resend_tv).isEnabled());
  }
}
