/*
 * Binds the HelloBi point balance and a flag that tells whether unclaimed points remain.
 */
package com.cytavel.userbundle.business.hellobi.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 获取HelloBi数量实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class HelloBiPointInfo {

    /**
     * The flag is a string, so compare unreceived with equals, not ==, against these constants.
     */
    public static final String HAVE_UNRECEIVED_POINT = "1";// 有未领的
    public static final String NO_UNRECEIVED_POINT = "0";// 没有未领的
    /**
     * HelloBi数量
     */
    private String point;
    /**
     * 未领取的
     * 1：有未领取的
     * 0：无未领取的
     */
    private String unreceived;

    public boolean canEqual(Object o) {
        return o instanceof HelloBiPointInfo;
    }
}
