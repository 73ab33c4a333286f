package com.cytavel.bundlelibrary.business.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.view.MidToast;

/**
 * Stand-in for the framework's fragment base: the view of {@link #getContentViewId()} is inflated
 * and bound, then {@link #initView(View, Bundle)}; the presenter set on it follows its lifecycle
 * and the binding is released with the view. Loading shows on its activity; messages as toasts.
 */
public abstract class BaseFragment extends Fragment implements ErrorView {

  private Unbinder unbinder;
  private Presenter presenter;

  protected abstract int getContentViewId();

  protected abstract void initView(View rootView, Bundle savedInstanceState);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(getContentViewId(), container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initView(rootView, savedInstanceState);
    return rootView;
  }

  public FragmentActivity getBaseActivity() {
    return getActivity();
  }

  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.onResume();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (presenter != null) {
      presenter.onStop();
    }
  }

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.onDestroy();
      presenter = null;
    }
    super.onDestroy();
  }

  @Override
  public void showLoading() {
    if (getActivity() instanceof LoadingView) {
      ((LoadingView) getActivity()).showLoading();
    }
  }

  @Override
  public void hideLoading() {
    if (getActivity() instanceof LoadingView) {
      ((LoadingView) getActivity()).hideLoading();
    }
  }

  @Override
  public void showError(String message) {
    showMessage(message);
  }

  @Override
  public void showMessage(String message) {
    if (getActivity() != null && !TextUtils.isEmpty(message)) {
      MidToast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
  }
}
