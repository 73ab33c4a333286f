/*
 * Describes the cache-loader request for the red packet detail list. It passes the string
 * "user.award.record" to the CacheLoaderApi constructor and reports three classes to the shared
 * loader: RedPacketDetailInfo for each item, RedPacketDetailTable for storage and RedPacketRecord
 * for the parsed response.
 */
package com.cytavel.userbundle.business.redpacket.detail.model.api;

import com.cytavel.storage.db.table.RedPacketDetailTable;
import com.cytavel.bundlelibrary.cacheloader.model.api.CacheLoaderApi;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketDetailInfo;
import com.cytavel.userbundle.business.redpacket.detail.model.entity.RedPacketRecord;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class RedPacketDetailRequest extends CacheLoaderApi<RedPacketDetailInfo, RedPacketDetailTable, RedPacketRecord> {
    public RedPacketDetailRequest() {
        super("user.award.record");
    }

    @Override
    public Class<RedPacketDetailInfo> getDataClazz() {
        return RedPacketDetailInfo.class;
    }

    @Override
    public Class getResultClazz() {
        return RedPacketRecord.class;
    }

    @Override
    public Class getTableClazz() {
        return RedPacketDetailTable.class;
    }
}
