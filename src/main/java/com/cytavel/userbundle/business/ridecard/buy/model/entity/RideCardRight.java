/*
 * Serializable holder for one ride card right, where Jackson skips unknown JSON fields and Lombok
 * generates accessors, equals and hashCode.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RideCardRight implements Serializable {
    private String rightTitle;
    private String rightIcon;
    private String rightDesc;
    //散点url
    private String scatteredPage;
    //窗户纸提示
    private String rightText;
    private int rightIconResId;
}
