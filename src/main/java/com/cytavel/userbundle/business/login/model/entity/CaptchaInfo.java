/*
 * Carries a captcha check result: an ok flag, an image status code and an image captcha string.
 */
package com.cytavel.userbundle.business.login.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
@Data
public class CaptchaInfo {

    /**
     * These are the values for imageStatus. The int default of 0 matches neither of them.
     */
    public static final int STATUS_IMAGE_POPUP = 1;
    public static final int STATUS_IMAGE_ERROR = 2;

    private boolean ok;

    private int imageStatus;

    private String imageCaptcha;

}
