/*
 * Describes one HelloBi entry: its date, type text, score, ID and claim status. The status is one
 * of the three string constants. As a CacheItem it exposes its date through getTime.
 */
package com.cytavel.userbundle.business.hellobi.model.entity;

import com.cytavel.bundlelibrary.cacheloader.CacheItem;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * HelloBi记录实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class HelloBiRecord implements CacheItem {

    /**
     * 已领取
     */
    public static final String HLB_STATUS_RECEIVED = "0";
    /**
     * 未领取
     */
    public static final String HLB_STATUS_NO_RECEIVED = "1";
    /**
     * 已过期
     */
    public static final String HLB_STATUS_OVER_TIME = "2";
    /**
     * HelloBi的日期
     */
    private long occurDate;
    /**
     * 类型描述
     */
    private String recordTypeDesc;
    /**
     * HelloBi数量
     */
    private int score;
    /**
     * helloBiID
     */
    private String pointId;
    /**
     * HelloBi的状态
     */
    private String pointStatus;

    public boolean canEqual(Object o) {
        return o instanceof HelloBiRecord;
    }

    /**
     * Returns occurDate unchanged, so the cache sees whatever unit the server sends. A record with
     * no date gives 0.
     */
    public long getTime() {
        return occurDate;
    }
}
