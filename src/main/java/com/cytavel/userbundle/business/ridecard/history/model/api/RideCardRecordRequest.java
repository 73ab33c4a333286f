/*
 * Builds the ride card history request with the key "user.monthcard.history". Through the three
 * overrides, it tells CacheLoaderApi to use RideCardHistory entries, RideCardRecord results and
 * RideCardRecordTable. It matches AliRideCardRecordRequest in every member except the table type.
 * platform gets chainable Lombok accessors, defaults to 0 and takes part in equals and hashCode.
 */
package com.cytavel.userbundle.business.ridecard.history.model.api;

import com.cytavel.storage.db.table.RideCardRecordTable;
import com.cytavel.bundlelibrary.cacheloader.model.api.CacheLoaderApi;
import com.cytavel.userbundle.business.ridecard.history.model.entity.RideCardHistory;
import com.cytavel.userbundle.business.ridecard.renewals.model.entity.RideCardRecord;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class RideCardRecordRequest extends CacheLoaderApi<RideCardHistory, RideCardRecordTable, RideCardRecord> {

    public RideCardRecordRequest() {
        super("user.monthcard.history");
    }

    private int platform;

    @Override
    public Class<RideCardHistory> getDataClazz() {
        return RideCardHistory.class;
    }

    @Override
    public Class<RideCardRecord> getResultClazz() {
        return RideCardRecord.class;
    }

    @Override
    public Class<RideCardRecordTable> getTableClazz() {
        return RideCardRecordTable.class;
    }
}
