package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's role of a view that can show an empty state (no member is called).
 */
public interface EmptyView {
}
