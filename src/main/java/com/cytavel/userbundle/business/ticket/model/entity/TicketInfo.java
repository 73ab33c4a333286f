/*
 * Carries one ticket package's text fields; Lombok generates accessors, and JSON fields with no
 * matching property are skipped when reading.
 */
package com.cytavel.userbundle.business.ticket.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class TicketInfo {

    private String desc;
    private String originPrice;
    private String packageId;
    private String price;
    private String cornerIcon;
}
