/*
 * Holds the data for a ride card purchase screen, read from JSON by Jackson 1.x, which skips
 * unknown fields. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

/**
 * 骑行卡購買信息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardBuy implements Serializable {
    //未刮開
    public static final int ACTIVE_STATUS_UN_SCRATCH = 1;
    //已刮開
    public static final int  ACTIVE_STATUS_SCRATCHED= 2;
    //不參與活動
    public static final int  ACTIVE_CLOSE= 0;
    private String noAvaPackageDesc;
    private ArrayList<RideCardPackage> packages;
    private String cardDesc;
    /**
     * Balance stays as text, so this class does no numeric parsing or rounding of it.
     */
    private String balance;
    private String vipLevelDesc;
    private ActiveInfos activeInfos;
    /**
     * Compared against the three constants above; when the JSON has no value, the int stays 0,
     * which equals ACTIVE_CLOSE.
     */
    private int activeStatus;
    private boolean freeDeposit;
    private List<JointCardPackage> cardPackages;
}
