/*
 * One credit record with its rule text, event time, score and score type; getTime returns
 * eventTime as the record's time for CacheItem.
 */
package com.cytavel.userbundle.business.credit.home.model.entity;

import com.cytavel.bundlelibrary.cacheloader.CacheItem;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class CreditItem implements CacheItem {

    private String rule;
    private long eventTime;
    private int score;
    private int scoreType;

    public long getTime() {
        return this.eventTime;
    }
}
