/*
 * Login-required request for a coupon package configuration used when buying tickets. The
 * constructor fixes the API name, and getDataClazz names TicketBuyInfo as the response data type,
 * matching the generic argument given to MustLoginApiRequest.
 */
package com.cytavel.userbundle.business.ticket.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.ticket.model.entity.TicketBuyInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @desc : 购买车票接口
 * @name :TicketBuyRequest
 * <p>
 * @property token user token
 * @property configId 优惠券包套餐配置id
 * @property cityCode 城市编码
 * @property adCode 城市编码
 */

@JsonIgnoreProperties(
        ignoreUnknown = true)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString
public class TicketBuyRequest extends MustLoginApiRequest<TicketBuyInfo> {



    public  TicketBuyRequest(){
        super("user.coupon.conponPackageConfig");
    }

    /**
     * Supplies a runtime Class object for the response data type.
     */
    public Class<TicketBuyInfo> getDataClazz() {
        return TicketBuyInfo.class;
    }

    public boolean canEqual(Object other) {
        return other instanceof TicketBuyRequest;
    }


    private String token;
    /**
     * An int, so it is 0 until set.
     */
    private int type;
    private String configId;
    private String cityCode;
    private String adCode;

}
