package com.talrelia.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the crop library's screen: copies the image of the intent's data to the output Uri
 * and finishes with RESULT_OK and the output, or RESULT_CANCELED when it cannot.
 */
public class CropImageActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri source = getIntent().getData();
    Uri output = getIntent().getParcelableExtra(Crop.EXTRA_OUTPUT);
    int result = RESULT_CANCELED;
    if (source != null && output != null) {
      try (InputStream in = getContentResolver().openInputStream(source);
          OutputStream out = getContentResolver().openOutputStream(output)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
        result = RESULT_OK;
      } catch (Exception e) {
        result = RESULT_CANCELED;
      }
    }
    setResult(result, new Intent().putExtra(Crop.EXTRA_OUTPUT, output));
    finish();
  }
}
