/*
 * One row of the renewals list, read from JSON with unknown fields ignored. Type 0 rows carry the
 * remaining free-deposit days, and type 1 rows carry a package's days, prices, id and selection
 * state.
 */
package com.cytavel.userbundle.business.ridecard.renewals.model.entity;

import java.io.Serializable;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RenewalInfo implements Serializable{

    public static final int VIEW_TWO = 1;

    public static final int TYPE_ONE = 0;

    private int type;

    private int SurplusFreeDepDay;

    private boolean isCheck;

    private int feeCardRideCardDays;//免押天数

    private double freeCardMarketPrice;

    private double freeCardPrice;

    private boolean recommend;//是否是推荐

    private String freeCardPkgId;//套餐id;

}
