package com.cytavel.bundlelibrary.scheme;

/**
 * Stand-in for the framework's deep-link base: links are {@value #SCHEME}://{@value #HOST}/path.
 */
public class BaseScheme {

  public static final String SCHEME = "cytavel";
  public static final String HOST = "app.example";

  public static String buildPath(String path) {
    return SCHEME + "://" + HOST + path;
  }
}
