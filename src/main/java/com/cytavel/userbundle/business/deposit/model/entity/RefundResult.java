/*
 * Reads a refund reply as a single boolean flag and skips any other JSON properties.
 */
package com.cytavel.userbundle.business.deposit.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefundResult {
    private boolean result;
}
