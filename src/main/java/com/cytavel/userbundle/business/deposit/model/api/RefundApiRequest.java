/*
 * Request for the user.deposit.refund action, built on MustLoginApiRequest, that sends a token and
 * reason descriptions and declares RefundResult as its response data type.
 */
package com.cytavel.userbundle.business.deposit.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.deposit.model.entity.RefundResult;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(chain = true)
@ToString
public class RefundApiRequest extends MustLoginApiRequest<RefundResult> {

    private String token;
    /**
     * Null until set; the Lombok setter keeps the list reference the caller passes.
     */
    private ArrayList<String> reasonDesc;

    public RefundApiRequest() {
        super("user.deposit.refund");
    }

    public Class<RefundResult> getDataClazz() {
        return RefundResult.class;
    }
}
