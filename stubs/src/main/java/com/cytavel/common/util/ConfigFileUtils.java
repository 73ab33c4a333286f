package com.cytavel.common.util;

import com.cytavel.corebundle.app.HostApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the framework's config file reader: the trimmed text of a file in the app's
 * assets, or null when it is absent.
 */
public final class ConfigFileUtils {

  private ConfigFileUtils() {
  }

  public static String readConfig(String name) {
    try (InputStream in = HostApplication.get().getAssets().open(name)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
    } catch (IOException e) {
      return null;
    }
  }
}
