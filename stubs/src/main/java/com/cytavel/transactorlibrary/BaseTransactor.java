package com.cytavel.transactorlibrary;

/**
 * Stand-in for the framework's transactor library base: a bundle's transactor hands the host a
 * transaction for an id, run synchronously or asynchronously; neither is offered by default.
 */
public abstract class BaseTransactor {

  private final String id;

  public BaseTransactor() {
    this(null);
  }

  public BaseTransactor(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public SyncTransaction onSyncExecute(String id) {
    return null;
  }

  public AsyncTransaction onAsyncExecute(String id) {
    return null;
  }
}
