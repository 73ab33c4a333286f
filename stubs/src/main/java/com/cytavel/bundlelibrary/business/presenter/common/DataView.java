package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's role of a view that shows loaded data (no member is called).
 */
public interface DataView {
}
