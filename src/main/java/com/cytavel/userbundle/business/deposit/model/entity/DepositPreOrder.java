/*
 * Deposit-specific pre-order that adds a string amount to PreOrder; Lombok equality also compares
 * the inherited fields.
 */
package com.cytavel.userbundle.business.deposit.model.entity;

import com.cytavel.userbundle.pay.model.entity.PreOrder;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DepositPreOrder extends PreOrder {
    private String amount;
}
