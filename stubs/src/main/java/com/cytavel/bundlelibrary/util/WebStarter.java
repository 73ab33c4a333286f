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

  private WebStarter() {
  }

  public static void start(Context context, String url) {
    start(context, null, url);
  }

  public static void start(Context context, String title, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (title != null) {
      intent.putExtra(EXTRA_TITLE, title);
    }
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
