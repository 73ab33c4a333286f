/*
 * Holds the red packet balance and withdrawal status read from the RedPacketRequest reply; unknown
 * JSON fields are ignored.
 */
package com.cytavel.userbundle.business.redpacket.home.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketInfo {
    private String amount;
    private boolean canWithdraw;
    private String lowerLimitAmount;
    private int remainWithdrawTime;
}
