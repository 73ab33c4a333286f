/*
 * Carries a HelloBi history response as a loader result. The record list reaches the cache loader
 * through getResult, while the total score and next-month expiring count come along as strings.
 */
package com.cytavel.userbundle.business.hellobi.model.entity;

import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class HelloBiHistory extends LoaderResult<HelloBiRecord> {
    /**
     * 下月HelloBi过期数量
     */
    private String monthExpireNum;
    /**
     * HelloBi总数
     */
    private String sumScore;
    /**
     * hellobi记录实体类
     */
    private ArrayList<HelloBiRecord> records;

    /**
     * With callSuper set, equality also needs the LoaderResult fields to match.
     */
    public boolean canEqual(Object o) {
        return o instanceof HelloBiHistory;
    }

    /**
     * 获取记录
     */
    public List<HelloBiRecord> getResult() {
        // Returns the stored list itself, not a copy. It is null when the response had no records
        // field.
        return records;
    }
}
