/*
 * Request body for the person verification check, sent under the method name passed to the
 * superclass; Lombok generates chained setters, and unknown JSON properties are ignored on
 * reading.
 */
package com.cytavel.userbundle.business.autonym.person.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 个人认证
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AutonymPersonRequest extends ApiRequest {

    private String name;
    private String cardId;
    private String country;
    private String cardFrontImg;
    private String handCardImg;

    public AutonymPersonRequest() {
        super("user.certificate.manCheck");
    }

}
