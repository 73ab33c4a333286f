package com.cytavel.bundlelibrary.business.presenter.base;

/**
 * Stand-in for the framework's presenter: the activity that holds it passes on its lifecycle.
 */
public interface Presenter {

  default void onStart() {
  }

  default void onResume() {
  }

  default void onPause() {
  }

  default void onStop() {
  }

  default void onDestroy() {
  }

  default void onLowMemory() {
  }
}
