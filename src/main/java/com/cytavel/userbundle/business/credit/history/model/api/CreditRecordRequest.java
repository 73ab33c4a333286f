/*
 * Request for the full credit record list: it holds a type filter beside the inherited paging
 * settings, gives CacheLoaderApi its command name, and names the table, item and result classes
 * the loader needs to cache and parse CreditItem records.
 */
package com.cytavel.userbundle.business.credit.history.model.api;

import com.cytavel.storage.db.table.CreditRecordTable;
import com.cytavel.bundlelibrary.cacheloader.model.api.CacheLoaderApi;
import com.cytavel.userbundle.business.credit.history.model.entity.CreditRecordResult;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditRecordRequest
    extends CacheLoaderApi<CreditItem, CreditRecordTable, CreditRecordResult> {
    /**
     * Record filter; CreditHistoryPresenter sets it to 0 for this request through the chained
     * Lombok setter.
     */
    private int type;

    public CreditRecordRequest() {
        super("user.credit.record");
    }

    /**
     * Rows of this list are cached in CreditRecordTable, kept apart from the bad-record table.
     */
    public Class<CreditRecordTable> getTableClazz() {
        return CreditRecordTable.class;
    }

    public Class<CreditItem> getDataClazz() {
        return CreditItem.class;
    }

    public Class<CreditRecordResult> getResultClazz() {
        return CreditRecordResult.class;
    }
}
