/*
 * Wraps the detail-list response. Jackson fills records, and getResult hands that list to the
 * LoaderResult base as RedPacketDetailInfo items.
 */
package com.cytavel.userbundle.business.redpacket.detail.model.entity;

import com.cytavel.bundlelibrary.cacheloader.model.entity.LoaderResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class RedPacketRecord extends LoaderResult<RedPacketDetailInfo>{
    /**
     * Stays null when the JSON has no records property, and getResult then returns null.
     */
    private ArrayList<RedPacketDetailInfo> records;

    @Override
    public List<RedPacketDetailInfo> getResult() {
        return records;
    }
}
