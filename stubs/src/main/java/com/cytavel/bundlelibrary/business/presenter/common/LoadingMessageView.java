package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's view role of a loading indicator and messages.
 */
public interface LoadingMessageView extends LoadingView, MessageView {
}
