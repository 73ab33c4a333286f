/*
 * Request body for the card verification command; Lombok generates chained setters that return
 * this, so callers build and execute it in one expression, and unknown JSON properties are
 * ignored.
 */
package com.cytavel.userbundle.business.license.model.api;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode(callSuper = true)
public class VerifyCardRequest extends BaseApiRequest {

    /**
     * Values for verifiyType; the ID card presenter sends 0.
     */
    public final static int VERIFY_TYPE_ID_CARD = 0;

    public final static int VERIFY_TYPE_DRIVING_LICENSE = 1;

    private String token;

    private String picUrl;

    private int verifiyType;

    private String idCard;

    private String realName;

    public VerifyCardRequest() {
        super("coopbiz.user.verifiyCard");
    }

    public boolean canEqual(Object other) {
        return other instanceof VerifyCardRequest;
    }
}
