/*
 * Screen for editing the nickname. A TextWatcher copies the typed text into a field, caps it at 12
 * characters and recolours the top bar's right action, while the keyboard's send action passes
 * non-empty text to NickNamePresenter. Both the top-bar back and the back key go through the
 * presenter's finishWithResult, which sets the result and then calls finish, where the soft
 * keyboard is hidden. init must bind views before it creates the presenter and attaches listeners.
 */
package com.cytavel.userbundle.business.changenickname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.R2;
import com.cytavel.userbundle.business.changenickname.presenter.NickNameContract;
import com.cytavel.userbundle.business.changenickname.presenter.NickNamePresenter;

/**
 * 修改昵称页面
 */
public class ChangeNickNameActivity extends BaseBackActivity implements NickNameContract.NickNameView {

  @BindView(R2.id.nickname_et)
  EditText nickNameEt;
  private String nickName;
  private NickNameContract presenter;

  /**
   * Starts for a result only when given an Activity, since a plain Context has no
   * startActivityForResult and cannot receive the result.
   */
  public static void start(Context startActivity, int requestCode) {
    Intent intent = new Intent(startActivity, ChangeNickNameActivity.class);
    if (startActivity instanceof Activity) {
      ((Activity) startActivity).startActivityForResult(intent, requestCode);
    } else {
      startActivity.startActivity(intent);
    }
  }

  @Override
  public int getTopBarId() {
    return R.id.top_bar;
  }


  @Override
  protected void goBack() {
    presenter.finishWithResult();
  }

  @Override
  public void finish() {
    ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(nickNameEt.getWindowToken(), 0);
    super.finish();
  }

  protected void submitNickName() {
    // Empty text is ignored, and nickName stays null until the first text change.
    if (!TextUtils.isEmpty(nickName)) {
      presenter.changeNickName(nickName);
    }
  }

  @Override
  protected int getContentView() {
    return R.layout.user_activity_change_nick_name;
  }

  @Override
  protected void init() {
    super.init();
    // Must run first, because nickNameEt is null until ButterKnife fills it and the listeners
    // below use it.
    setUnbinder(ButterKnife.bind(this));
    presenter = new NickNamePresenter(this, this);
    nickNameEt.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        nickName = editable.toString();
        if (!TextUtils.isEmpty(nickName)) {
          topBar.setRightActionColor(R.color.color_B2);
          // Example: typing a 13th character gives length 13, so delete(12, 13) removes index 12
          // and leaves 12. Deleting re-enters this callback, so a longer paste is trimmed one
          // character per pass until 12 remain.
          if (nickName.length() > 12) {
            editable.delete(12, 13);
            nickName = editable.toString();
            showMessage(getString(R.string.nickname_length_limit));
          }
        } else {
          topBar.setRightActionColor(R.color.text_color_cccccc);
        }
      }
    });
    nickNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEND) {
          submitNickName();
        }
        // Returns true for every editor action, so actions other than send are consumed as well.
        return true;
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Does not call super; the presenter sets the result and finishes the activity.
    presenter.finishWithResult();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter = null;
  }
}
