package com.cytavel.bundlelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the framework's web page opener: the page opens in the host's browser through an
 * ACTION_VIEW intent, with the title as the extra {@value #EXTRA_TITLE}.
 */
public final class WebStarter {

  public static final String EXTRA_TITLE = "title";

  /** The page's container type, as the extra {@value #EXTRA_TYPE}. */
  public static final String EXTRA_TYPE = "type";
  public static final int DEFAULT_TYPE = 0;
  public static final int TYPE_PRIMARY = 0;
  public static final int TYPE_SECONDARY = 1;

  private WebStarter() {
  }

  public static void start(Context context, String url) {
    start(context, null, url);
  }

  public static void start(Context context, String title, String url) {
    start(context, title, url, DEFAULT_TYPE);
  }

  public static void startWithType(Context context, String url, int type) {
    start(context, null, url, type);
  }

  private static void start(Context context, String title, String url, int type) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (title != null) {
      intent.putExtra(EXTRA_TITLE, title);
    }
    if (type != DEFAULT_TYPE) {
      intent.putExtra(EXTRA_TYPE, type);
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
