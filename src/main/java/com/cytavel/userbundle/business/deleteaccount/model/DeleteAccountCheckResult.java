/*
 * Reply of the deletion check: a single verifyCode string, with unknown JSON fields ignored.
 */
package com.cytavel.userbundle.business.deleteaccount.model;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteAccountCheckResult {
    /**
     * 验证id
     */
    private String verifyCode;
}
