/*
 * Carries the student certification fields for the user.certificate.schoolCert API. Lombok
 * generates accessors, with setters that return this, so the presenter can fill the request in one
 * chained expression before calling buildCmd.
 */
package com.cytavel.userbundle.business.autonym.student.model.api;

import com.cytavel.corebundle.net.model.api.ApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ToString
public class AutonymStudentRequest extends ApiRequest {
    private String real_name;
    private String cardNo;
    private String school_guid;
    private String school_name;
    private String card_front_image;
    private String hand_card_image;

    public AutonymStudentRequest() {
        super("user.certificate.schoolCert");
    }
}
