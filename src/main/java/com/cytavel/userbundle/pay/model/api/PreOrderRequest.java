/*
 * Pre-order request whose action string is chosen by the caller and whose data is typed to
 * PreOrderModel; it carries city and district codes plus a systemCode that stays "62" unless a
 * caller sets another.
 */
package com.cytavel.userbundle.pay.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.pay.model.entity.PreOrderModel;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 预订单信息请求类
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class PreOrderRequest extends MustLoginApiRequest<PreOrderModel> {

    private String cityCode;//城市编码

    private String adCode;

    private String systemCode = "62";


    /**
     * The action goes straight to the superclass, so this one class serves any pre-order action.
     */
    public PreOrderRequest(String action) {
        super(action);
    }

    public Class<PreOrderModel> getDataClazz() {
        return PreOrderModel.class;
    }


}
