package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's common view role: loading, errors, messages and alerts.
 */
public interface CommonView extends LoadingView, ErrorView, MessageView, AlertView {
}
