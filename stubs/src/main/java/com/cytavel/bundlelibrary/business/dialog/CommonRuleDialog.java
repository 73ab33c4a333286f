package com.cytavel.bundlelibrary.business.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

/**
 * Stand-in for the framework's rules dialog: a title, an HTML text and a "我知道了" button.
 */
public class CommonRuleDialog {

  private final AlertDialog.Builder builder;

  public CommonRuleDialog(Context context) {
    builder = new AlertDialog.Builder(context).setPositiveButton("我知道了", null);
  }

  public CommonRuleDialog setTitleText(String title) {
    builder.setTitle(title);
    return this;
  }

  public CommonRuleDialog setContentText(String html) {
    builder.setMessage(Html.fromHtml(html));
    return this;
  }

  public void show() {
    builder.show();
  }
}
