package com.talrelia.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the crop library: it starts {@link CropImageActivity} for a result with the picked
 * image and the output Uri; that activity writes the image to the output (no cropping UI) and
 * returns the output Uri, read back with {@link #getOutput(Intent)}.
 */
public class Crop {

  public static final String EXTRA_OUTPUT = "output";
  public static final String EXTRA_CROP_TYPE = "cropType";

  private Uri source;
  private Uri output;
  private boolean cropType;

  public static Crop getInstance() {
    return new Crop();
  }

  public Crop with(Uri source) {
    this.source = source;
    return this;
  }

  public Crop output(Uri output) {
    this.output = output;
    return this;
  }

  /** The crop shape flag of the library; the stand-in keeps the image as it is. */
  public Crop setCropType(boolean cropType) {
    this.cropType = cropType;
    return this;
  }

  public void start(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, CropImageActivity.class);
    intent.setData(source);
    intent.putExtra(EXTRA_OUTPUT, output);
    intent.putExtra(EXTRA_CROP_TYPE, cropType);
    activity.startActivityForResult(intent, requestCode);
  }

  public static Uri getOutput(Intent result) {
    return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT);
  }
}
