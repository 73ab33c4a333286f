package com.cytavel.corebundle.net.command.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cytavel.corebundle.net.command.base.Command;

/**
 * Stand-in for the framework's background command: {@link #execute()} runs {@link #run()} on a
 * worker thread; results go back to the main thread through {@link #runOnMainThread(Runnable)}.
 */
public abstract class AbstractIOCommand implements Command {

  protected final Context context;

  public AbstractIOCommand(Context context) {
    this.context = context;
  }

  public abstract void run();

  @Override
  public void execute() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        AbstractIOCommand.this.run();
      }
    }, getClass().getSimpleName()).start();
  }

  protected void runOnMainThread(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
