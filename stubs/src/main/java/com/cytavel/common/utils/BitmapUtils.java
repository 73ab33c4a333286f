package com.cytavel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Stand-in for the framework's bitmap helper: decodes the image behind a Uri (null when it cannot
 * be read).
 */
public final class BitmapUtils {

  private BitmapUtils() {
  }

  public static Bitmap decodeUri(Context context, Uri uri) {
    if (uri == null) {
      return null;
    }
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      return BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      return null;
    }
  }
}
