package com.cytavel.bundlelibrary.business.presenter.common;

/**
 * Stand-in for the framework's marker of a view that request failures are reported to.
 */
public interface FailureCallback {
}
