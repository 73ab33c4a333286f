/*
 * Request for the bad-credit record list: it carries a type filter beside the inherited paging
 * settings, passes the command name to CacheLoaderApi, and reports the table, item and result
 * classes the loader uses to store and parse CreditItem records.
 */
package com.cytavel.userbundle.business.credit.history.model.api;

import com.cytavel.storage.db.table.BadCreditRecordTable;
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
public class BadCreditRecordRequest
    extends CacheLoaderApi<CreditItem, BadCreditRecordTable, CreditRecordResult> {
    /**
     * Record filter, set to 1 by CreditHistoryPresenter for this request; the Lombok chained
     * setter returns this so further setters can follow.
     */
    private int type;

    public BadCreditRecordRequest() {
        // Same command name as CreditRecordRequest, so the two requests differ only in type and
        // storage table.
        super("user.credit.record");
    }

    public Class<BadCreditRecordTable> getTableClazz() {
        return BadCreditRecordTable.class;
    }

    public Class<CreditItem> getDataClazz() {
        return CreditItem.class;
    }

    public Class<CreditRecordResult> getResultClazz() {
        return CreditRecordResult.class;
    }
}
