package com.cytavel.bundlelibrary.scheme;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the framework's deep-link entry: the link's path picks the screen through
 * {@link #getSchemeIntent(String, String)} (with the link's "adSource"), which is started; the
 * entry then closes.
 */
public abstract class SchemeActivity extends Activity {

  public abstract Intent getSchemeIntent(String path, String adSource);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri uri = getIntent().getData();
    if (uri != null && uri.getPath() != null) {
      Intent intent = getSchemeIntent(uri.getPath(), uri.getQueryParameter("adSource"));
      if (intent != null) {
        startActivity(intent);
      }
    }
    finish();
  }
}
