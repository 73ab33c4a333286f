/*
 * Builder.create makes a dialog whose content is the set view.
 */
package com.cytavel.bundlelibrary.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the framework's advert pop-up: a plain dialog showing the caller's view.
 */
public class AdvertDialog extends Dialog {

  public AdvertDialog(Context context) {
    super(context);
  }

  public static class Builder {

    private final Context context;
    private View view;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setView(View view) {
      this.view = view;
      return this;
    }

    public AdvertDialog create() {
      AdvertDialog dialog = new AdvertDialog(context);
      dialog.setContentView(view);
      return dialog;
    }
  }
}
