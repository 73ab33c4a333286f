package com.cytavel.userbundle;

import android.content.Context;

import com.cytavel.corebundle.net.ServerStandIn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test helper: a fresh answer folder for the server stand-in, and a seeded login. */
public final class StandInServer {

  private final File dir;

  private StandInServer(File dir) {
    this.dir = dir;
  }

  /** A new empty answer folder; the kept requests are cleared and the user is logged in. */
  public static StandInServer start() throws IOException {
    File dir = Files.createTempDirectory("server").toFile();
    System.setProperty(ServerStandIn.SETTING, dir.getPath());
    ServerStandIn.clear();
    RuntimeEnvironment.getApplication().getSharedPreferences("user_store", Context.MODE_PRIVATE)
        .edit().putString("token", "token-1").commit();
    return new StandInServer(dir);
  }

  /** Answers the action with code 0 and this data (JSON text, or null). */
  public StandInServer answer(String action, String dataJson) throws IOException {
    return answerRaw(action, "{\"code\":0,\"msg\":\"\",\"data\":" + dataJson + "}");
  }

  public StandInServer answerRaw(String action, String json) throws IOException {
    Files.write(new File(dir, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    return this;
  }

  /** The JSON of each request the server got for this action, in order. */
  public List<String> requests(String action) {
    List<String> found = new ArrayList<>();
    for (ServerStandIn.Received received : ServerStandIn.received()) {
      if (received.action.equals(action)) {
        found.add(received.json);
      }
    }
    return found;
  }
}
