package com.cytavel.corebundle.net.command.base;

/**
 * A built request, ready to be sent.
 */
public interface Command {

  void execute();
}
