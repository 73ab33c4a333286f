package com.cytavel.userbundle.business.vip.home.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.vip.home.model.entity.VipInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Request for action "cytavel.vip.vipInfo", whose reply is parsed as VipInfo. Setters return
 * this for chaining, and equality includes the superclass fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipInfoCheckRequest extends MustLoginApiRequest<VipInfo> {
    public VipInfoCheckRequest() {
        super("cytavel.vip.vipInfo");
    }

    private String cityCode;
    private String adCode;

    /**
     * Names the class the response body is parsed into.
     */
    public Class<VipInfo> getDataClazz() {
        return VipInfo.class;
    }
}
