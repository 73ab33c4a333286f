package com.cytavel.userbundle.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cytavel.corebundle.net.ServerStandIn;
import com.cytavel.userbundle.JobTestSupport;
import com.cytavel.userbundle.account.model.entity.FundsInfo;
import com.cytavel.userbundle.business.login.LoginActivity;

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

/** Funds info: one request serves the next five seconds; an invalid token opens login. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

  @Rule
  public TemporaryFolder server = new TemporaryFolder();

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<FundsInfo> loaded = new ArrayList<>();
  private Activity host;

  @Before
  public void setUp() {
    // Also drops the manager singleton, so funds cached by an earlier test cannot answer this one.
    new JobTestSupport(server.getRoot());
    host = Robolectric.setupActivity(Activity.class);
    // Puts a token into user_store, the same store JobTestSupport.login writes.
    app.getSharedPreferences("user_store", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
  }

  private void load(boolean refresh) {
    AccountManager.getInstance().loadFundsInfo(host, refresh, new AccountManager.FundsCallback() {
      @Override
      public void onFundsLoaded(FundsInfo fundsInfo) {
        loaded.add(fundsInfo);
      }
    });
    // Runs queued main-looper work so the answer and the callback arrive before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void fundsAreReusedForFiveSecondsUnlessRefreshed() throws Exception {
    Files.write(new File(server.getRoot(), "user.account.getFundsInfo.json").toPath(),
        "{\"code\":0,\"data\":{\"accountStatus\":1}}".getBytes("UTF-8"));
    load(false);
    load(false);
    // Both unforced loads fall inside the cache time, so there is 1 request but 2 callbacks; the
    // refresh then makes it 2 requests.
    assertEquals(1, ServerStandIn.received().size());
    assertEquals(2, loaded.size());
    load(true);
    assertEquals(2, ServerStandIn.received().size());
  }

  @Test
  public void invalidTokenOpensLogin() throws Exception {
    Files.write(new File(server.getRoot(), "user.account.getFundsInfo.json").toPath(),
        "{\"code\":401,\"msg\":\"token invalid\"}".getBytes("UTF-8"));
    load(true);
    assertEquals(LoginActivity.class.getName(),
        shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    assertEquals(0, loaded.size());
  }
}
