/*
 * Holds ride card history records parsed from JSON, ignoring unknown fields, and hands them to the
 * loader as its result list.
 */
package com.cytavel.userbundle.business.ridecard.renewals.model.entity;

import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RideCardRecord extends LoaderResult<RideCardHistory> {

    private ArrayList<RideCardHistory> records;

    /**
     * Returns the stored list itself, which is null until records is set.
     */
    @Override
    public List getResult() {
        return records;
    }
}
