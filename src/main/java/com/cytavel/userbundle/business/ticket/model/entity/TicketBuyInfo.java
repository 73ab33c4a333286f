package com.cytavel.userbundle.business.ticket.model.entity;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

/**
 * @name :TicketBuyInfo
 * <p>
 *
 * @property configId 当前获取优惠券ID
 * @property packages 包
 * @property type 当前车票类型
 * @property ruleUrl 车票规则url
 * @property usingRules 车票使用规则
 *
 */
@JsonIgnoreProperties(
        ignoreUnknown = true)
@Data
public class TicketBuyInfo
{

    private String configId;
    /**
     * Left null, not empty, when the JSON omits it. Unknown JSON keys are skipped rather than
     * failing.
     */
    private ArrayList<TicketInfo> packages;
    private int type;
    private String ruleUrl;
    private ArrayList<String> usingRules;
    private String usingTimeDesc;
    private String validDate;
    private String packageImage;
    private String mainTitle;
    private String subTitle;
    /**
     * A missing key leaves expired false and type 0.
     */
    private boolean expired;
    private String expiredCopy;

    public boolean canEqual(Object other) {
        return other instanceof TicketBuyInfo;
    }
}
