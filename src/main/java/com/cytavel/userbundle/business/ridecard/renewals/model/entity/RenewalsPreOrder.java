/*
 * Pre-order result extended with the amount and the package id. Lombok equality also compares the
 * parent's fields.
 */
package com.cytavel.userbundle.business.ridecard.renewals.model.entity;

import com.cytavel.userbundle.pay.model.entity.PreOrder;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RenewalsPreOrder extends PreOrder {

    private String amount;

    private String freeCardPkgId;
}
