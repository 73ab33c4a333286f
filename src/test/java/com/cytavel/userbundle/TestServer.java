package com.cytavel.userbundle;

import android.content.Context;

import com.cytavel.account.store.AccountStore;
import com.cytavel.corebundle.net.ServerStandIn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** A test's own server folder for the server stand-in, and a stored login. */
public final class TestServer {

  private final File dir;

  public TestServer() throws IOException {
    dir = Files.createTempDirectory("userbundle-server").toFile();
    System.setProperty(ServerStandIn.SETTING, dir.getPath());
    ServerStandIn.clear();
  }

  /** Answers {@code action} with code 0 and {@code dataJson} as its data. */
  public TestServer ok(String action, String dataJson) throws IOException {
    return answer(action, "{\"code\":0,\"msg\":\"\",\"data\":" + dataJson + "}");
  }

  public TestServer fail(String action, int code, String msg) throws IOException {
    return answer(action, "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}");
  }

  public TestServer answer(String action, String json) throws IOException {
    Files.write(new File(dir, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    return this;
  }

  /** A user who logged in before: the token the user store keeps. */
  public TestServer loggedIn() {
    RuntimeEnvironment.getApplication().getSharedPreferences(AccountStore.PREFS, Context.MODE_PRIVATE)
        .edit().putString("token", "token-1").commit();
    return this;
  }

  /** The JSON of each request sent with {@code action}, in order. */
  public List<String> sent(String action) {
    List<String> list = new ArrayList<>();
    for (ServerStandIn.Received r : ServerStandIn.received()) {
      if (r.action.equals(action)) {
        list.add(r.json);
      }
    }
    return list;
  }
}
