/*
 * Point-history request, tied to the list-loading cache layer. The three class getters tell
 * CacheLoaderApi to map rows to HelloBiRecord, cache them in HelloBiRecordTable and parse the full
 * response as HelloBiHistory; the presenter sets paging values on it before building the command.
 */
package com.cytavel.userbundle.business.hellobi.model.api;

import com.cytavel.bundlelibrary.cacheloader.model.api.CacheLoaderApi;
import com.cytavel.dbbundle.cache.table.HelloBiRecordTable;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiHistory;
import com.cytavel.userbundle.business.hellobi.model.entity.HelloBiRecord;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelloBiRecordRequest extends CacheLoaderApi<HelloBiRecord, HelloBiRecordTable, HelloBiHistory> {

    public HelloBiRecordRequest() {
        super("user.point.history");
    }

    @Override
    public Class<HelloBiRecord> getDataClazz() {
        return HelloBiRecord.class;
    }

    @Override
    public Class<HelloBiRecordTable> getTableClazz() {
        return HelloBiRecordTable.class;
    }

    /**
     * The result class is the whole response, while getDataClazz is the element type of the record
     * list that is paged and cached.
     */
    @Override
    public Class<HelloBiHistory> getResultClazz() {
        return HelloBiHistory.class;
    }
}
