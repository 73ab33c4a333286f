package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's base view role (a marker; the other roles carry the members).
 */
public interface BaseView {
}
