/*
 * Sets up the screen in onCreate: the layout only when getContentView() is positive, then the top
 * bar, titled from the activity title when that is non-empty, then init(). Each lifecycle callback
 * reaches the presenter after the superclass call, and onDestroy hides loading and releases the
 * presenter and binder before super runs. One progress dialog is created on first use and reused.
 * Loading and alerts are skipped while finishing, and an empty message shows no toast.
 */
package com.cytavel.bundlelibrary.business.activity;

import android.support.v4.app.FragmentActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Unbinder;

import com.cytavel.bundlelibrary.business.dialog.EasyBikeDialog;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.AlertView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.bundlelibrary.business.view.TopBar;

/**
 * Stand-in for the framework's activity base: {@code setContentView(getContentView())}, the top
 * bar found by {@link #getTopBarId()}, then {@link #init()}. The binder and the presenter set on
 * it are tied to its lifecycle (unbound and destroyed in onDestroy). It is every view role that
 * the presenters call: loading, error and message display, finishing.
 */
public abstract class BaseActivity extends FragmentActivity
    implements LoadingView, ErrorView, MessageView, FinishableView, FinishView, AlertView {

  protected TopBar topBar;
  private Unbinder unbinder;
  private Presenter presenter;
  private ProgressDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getContentView() > 0) {
      setContentView(getContentView());
    }
    if (getTopBarId() != 0) {
      topBar = findViewById(getTopBarId());
      if (topBar != null && !TextUtils.isEmpty(getTitle())) {
        topBar.setTitle(getTitle().toString());
      }
    }
    init();
  }

  protected abstract int getContentView();

  /** The framework's top bar id by default. */
  public int getTopBarId() {
    return getResources().getIdentifier("top_bar", "id", getPackageName());
  }

  protected void init() {
  }

  /** Whether the screen tints the status bar (no status bar is drawn here). */
  protected boolean isTintStatusBar() {
    return false;
  }

  public TopBar getTopBar() {
    return topBar;
  }

  public void setTopBarTitle(String title) {
    if (topBar != null) {
      topBar.setTitle(title);
    }
  }

  public void setUnbinder(Unbinder unbinder) {
    this.unbinder = unbinder;
  }

  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.onResume();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.onPause();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (presenter != null) {
      presenter.onStop();
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (presenter != null) {
      presenter.onLowMemory();
    }
  }

  @Override
  protected void onDestroy() {
    hideLoading();
    if (presenter != null) {
      presenter.onDestroy();
      presenter = null;
    }
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroy();
  }

  @Override
  public void showLoading() {
    showLoading(null);
  }

  @Override
  public void showLoading(String message) {
    if (isFinishing()) {
      return;
    }
    if (loadingDialog == null) {
      loadingDialog = new ProgressDialog(this);
      loadingDialog.setCancelable(false);
    }
    loadingDialog.setMessage(message);
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showError(String message) {
    showMessage(message);
  }

  @Override
  public void showMessage(String message) {
    if (!TextUtils.isEmpty(message)) {
      MidToast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void showAlert(int type, String title, String message, String positiveText,
      String negativeText, final OnButtonClickListener positiveListener,
      final OnButtonClickListener negativeListener) {
    if (isFinishing()) {
      return;
    }
    EasyBikeDialog.Builder builder = new EasyBikeDialog.Builder(this).setTitle(title)
        .setMessage(message);
    if (positiveText != null) {
      builder.setPositiveButton(positiveText, (dialog, which) -> {
        dialog.dismiss();
        if (positiveListener != null) {
          positiveListener.onClick();
        }
      });
    }
    if (negativeText != null) {
      builder.setNegativeButton(negativeText, (dialog, which) -> {
        dialog.dismiss();
        if (negativeListener != null) {
          negativeListener.onClick();
        }
      });
    }
    builder.create().show();
  }
}
