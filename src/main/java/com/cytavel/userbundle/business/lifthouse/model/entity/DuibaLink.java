/*
 * Holds one link string read from JSON, skipping any other properties; Lombok supplies the
 * accessors and equality.
 */
package com.cytavel.userbundle.business.lifthouse.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DuibaLink {
    private String link;

    public boolean canEqual(Object o) {
        return o instanceof DuibaLink;
    }
}
