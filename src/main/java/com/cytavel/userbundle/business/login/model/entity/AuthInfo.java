/*
 * Holds a single authorization info string for JSON binding, with unknown properties ignored.
 */
package com.cytavel.userbundle.business.login.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
@Data
public class AuthInfo {

    /**
     * 授权信息字符串
     */
    private String infoStr;

}
