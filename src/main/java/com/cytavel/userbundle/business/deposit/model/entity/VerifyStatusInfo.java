/*
 * Two verification flags, one for the ID card and one for the driving licence, read from JSON that
 * may carry other properties, which are ignored.
 */
package com.cytavel.userbundle.business.deposit.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class VerifyStatusInfo {
    /**
     * 身份证验证状态
     */
    private boolean idCardVerifed;
    /**
     * 驾驶证验证状态
     */
    private boolean driveLicenceVerifed;

}
