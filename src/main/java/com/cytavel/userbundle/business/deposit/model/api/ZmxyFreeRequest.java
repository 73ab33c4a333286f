/*
 * Request for the user.account.appAplyZmxyFree action, built on MustLoginApiRequest, that sends an
 * autoRefund value with a scene code and two city codes and declares ZmxyResult as its response
 * data type.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.deposit.model.entity.ZmxyResult;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@ToString
public class ZmxyFreeRequest extends MustLoginApiRequest<ZmxyResult> {

    /**
     * Held as a string rather than a boolean, so the caller sets the exact value sent.
     */
    private String autoRefund;
    private String code;//芝麻场景编码
    private String adCode;//城市行政编码
    private String cityCode;//城市编码

    public ZmxyFreeRequest() {
        super("user.account.appAplyZmxyFree");
    }

    public Class<ZmxyResult> getDataClazz() {
        return ZmxyResult.class;
    }
}
