/*
 * Pair of boolean flags, needCert and zmxyFreeResult, with Lombok-generated accessors.
 */
package com.cytavel.userbundle.business.deposit.model.entity;

import lombok.Data;

@Data
public class ZmxyResult {
    private boolean needCert;
    private boolean zmxyFreeResult;
}
