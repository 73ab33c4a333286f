/*
 * Response shape for both credit record requests, holding the parsed list of CreditItem records
 * for the cache loader.
 */
package com.cytavel.userbundle.business.credit.history.model.entity;

import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditRecordResult extends LoaderResult<CreditItem> {
    private List<CreditItem> record;

    /**
     * Hands the record list to LoaderResult as the loaded data; it returns null if the response
     * had no record field.
     */
    public List<CreditItem> getResult() {
        return record;
    }
}
