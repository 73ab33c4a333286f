package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for one of the framework's view roles; the presenters call none of its members.
 */
public interface BaseView {
}
