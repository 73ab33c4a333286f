package com.dalbelio.module.pay.exception;

/**
 * Stand-in for the pay module's error for a payment configuration it cannot use.
 */
public class FormatException extends Exception {

  public FormatException(String message) {
    super(message);
  }
}
