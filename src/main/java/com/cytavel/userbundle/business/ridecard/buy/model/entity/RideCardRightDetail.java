/*
 * Adds remaining days and an enterprise service icon to a ride card right; equals and hashCode
 * also compare the inherited fields.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RideCardRightDetail extends RideCardRight {
    //剩余天数
    private int rightRemainDays;
    //企业服务图标
    private String enterpriseIcon;
}
