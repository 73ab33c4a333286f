package com.cytavel.transactorlibrary;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the framework's synchronous transaction: the host calls one of its methods by name;
 * each such method takes (Context, String id, Bundle arguments) and answers a Bundle.
 */
public abstract class SyncTransaction extends BaseTransactor {

  public SyncTransaction(String id) {
    super(id);
  }

  /** Calls the method {@code methodName} with the context, this transaction's id and the arguments. */
  public Bundle execute(Context context, String methodName, Bundle arguments) {
    try {
      Method method = getClass().getMethod(methodName, Context.class, String.class, Bundle.class);
      return (Bundle) method.invoke(this, context, getId(), arguments);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new IllegalArgumentException("no transaction method " + methodName, e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }
}
