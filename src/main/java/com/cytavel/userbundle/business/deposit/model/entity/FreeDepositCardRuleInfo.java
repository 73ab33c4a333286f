package com.cytavel.userbundle.business.deposit.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

/**
 * 免押卡 优惠规则
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeDepositCardRuleInfo {
    /**
     * 描述
     */
    private String description;
    /**
     * 内容
     */
    private String content;
}
