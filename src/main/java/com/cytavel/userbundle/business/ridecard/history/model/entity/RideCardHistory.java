/*
 * Holds one ride card history event read from JSON, ignoring unknown properties, with accessors
 * generated by Lombok; as a CacheItem it reports its time through getTime.
 */
package com.cytavel.userbundle.business.ridecard.history.model.entity;

import com.cytavel.bundlelibrary.cacheloader.CacheItem;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RideCardHistory implements CacheItem {

    /**
     * eventType is compared against these codes; the adapter treats only 21 differently, choosing
     * the deleted-card free-day text.
     */
    public static final int EVENTYPE_CARD_FREE = 1;//赠送骑行卡
    public static final int EVENTYPE_CARD_INVALID = 2;//骑行卡失效
    public static final int EVENTYPE_CARD_BUY = 3;//购买骑行卡
    public static final int EVENTYPE_CARD_AWARD = 4;//骑行卡获奖
    public static final int EVENTYPE_CARD_AWARD_SYS = 5;//系统赠送骑行卡
    public static final int EVENTYPE_CARD_DELETED = 21;//已删除的骑行卡

    //赠送骑行卡天数
    private int addDays;
    //骑行卡事件类型
    private int eventType;
    //失效时间串
    private String expireDateStr;
    //操作时间
    private long getTimeValue;
    //文案
    private String eventDesc;

    //权益描述列表
    private List<String> rightDesc;

    /**
     * Returns getTimeValue. Lombok names that field's own getter getGetTimeValue, so this override
     * is the only getTime.
     */
    @Override
    public long getTime() {
        return getTimeValue;
    }
}
