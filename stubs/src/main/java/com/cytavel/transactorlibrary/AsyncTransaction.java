package com.cytavel.transactorlibrary;

/**
 * Stand-in for the framework's asynchronous transaction; this module offers none.
 */
public abstract class AsyncTransaction extends BaseTransactor {

  public AsyncTransaction(String id) {
    super(id);
  }
}
