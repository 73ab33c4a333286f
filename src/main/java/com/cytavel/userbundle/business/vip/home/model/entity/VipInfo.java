/*
 * Holds a VIP info reply: current level name, score and valid date as strings, the level list, two
 * URLs and a ride-card flag. Lombok generates the accessors, and unknown JSON fields are ignored.
 */
package com.cytavel.userbundle.business.vip.home.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipInfo implements Serializable {
    private String levelName;
    private String score;
    private String validDate;
    private ArrayList<VipLevelInfo> levels;
    private String strategyUrl;
    private String rideRuleUrl;
    private boolean haveRideCard;
}
