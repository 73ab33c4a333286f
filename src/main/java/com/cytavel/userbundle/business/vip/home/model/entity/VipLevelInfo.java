/*
 * One VIP level, with a name and a score string that VipApiCallback parses as an integer when
 * sorting.
 */
package com.cytavel.userbundle.business.vip.home.model.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipLevelInfo implements Serializable {
    private String name;
    private String score;
}
