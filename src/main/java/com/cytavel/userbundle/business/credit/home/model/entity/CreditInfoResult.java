/*
 * Holds the credit info response: the numeric credit score and the latest credit record, ignoring
 * unknown JSON fields.
 */
package com.cytavel.userbundle.business.credit.home.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class CreditInfoResult {

    private int creditScore;
    private CreditItem latestRecord;

}
