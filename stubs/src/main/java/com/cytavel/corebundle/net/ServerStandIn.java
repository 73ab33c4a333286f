package com.cytavel.corebundle.net;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the backend server. It answers each action from the data folder named by the
 * setting {@code -Duserbundle.server=DIR}: {@code DIR/<action>.json} holds the whole answer
 * ({"code":0,"msg":"","data":{...}}); with no file it answers a failure. Every request it gets is
 * kept in memory and appended to {@code DIR/requests.log}.
 */
public final class ServerStandIn {

  public static final String SETTING = "userbundle.server";
  public static final int CODE_NO_ANSWER = 404;

  /** One request as the server got it. */
  public static final class Received {
    public final String action;
    public final String json;

    Received(String action, String json) {
      this.action = action;
      this.json = json;
    }
  }

  private static final List<Received> RECEIVED = new ArrayList<>();

  private ServerStandIn() {
  }

  public static synchronized String handle(String action, String requestJson) {
    RECEIVED.add(new Received(action, requestJson));
    String dir = System.getProperty(SETTING);
    if (dir == null || dir.isEmpty()) {
      return failure("未配置服务器数据目录");
    }
    try (FileWriter log = new FileWriter(new File(dir, "requests.log"), StandardCharsets.UTF_8, true)) {
      log.write(action + " " + requestJson + "\n");
    } catch (IOException e) {
      // The log is for reading a run; the answer does not depend on it.
    }
    File answer = new File(dir, action + ".json");
    if (!answer.isFile()) {
      return failure("服务器无应答: " + action);
    }
    try {
      return new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return failure(e.getMessage());
    }
  }

  /**
   * Receives a file with its request: the file is stored under {@code DIR/uploads/} and the answer
   * gives its URL there.
   */
  public static synchronized String upload(String action, String requestJson, File file) {
    String answer = handle(action, requestJson);
    String dir = System.getProperty(SETTING);
    if (dir == null || dir.isEmpty() || new File(dir, action + ".json").isFile()) {
      return answer;
    }
    if (!file.isFile()) {
      return failure("文件不存在: " + file.getName());
    }
    try {
      File stored = new File(new File(dir, "uploads"), RECEIVED.size() + "_" + file.getName());
      stored.getParentFile().mkdirs();
      Files.copy(file.toPath(), stored.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      return "{\"code\":0,\"msg\":\"\",\"data\":{\"url\":\"" + stored.toURI() + "\"}}";
    } catch (IOException e) {
      return failure(String.valueOf(e.getMessage()));
    }
  }

  private static String failure(String msg) {
    return "{\"code\":" + CODE_NO_ANSWER + ",\"msg\":\"" + msg.replace("\"", "'") + "\"}";
  }

  public static synchronized List<Received> received() {
    return new ArrayList<>(RECEIVED);
  }

  public static synchronized void clear() {
    RECEIVED.clear();
  }
}
