package com.cytavel.bundlelibrary.business.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the framework's bottom-sheet dialog: a plain dialog of the given style holding the
 * caller's content view.
 */
public class ShareDialog extends Dialog {

  public ShareDialog(Context context, int themeResId) {
    super(context, themeResId);
  }
}
