package com.dalbelio.module.pay.intf;

/**
 * Stand-in for the pay module's request for a pre-order: the app places it with the given action.
 */
public interface IPayPreOrder {
  void initPreOrder(String action);
}
