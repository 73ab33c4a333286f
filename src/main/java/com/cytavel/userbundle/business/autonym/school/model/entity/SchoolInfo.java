/*
 * Holds one school's guid and name as read from JSON, skipping unknown fields.
 */
package com.cytavel.userbundle.business.autonym.school.model.entity;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolInfo {
    private String guid;
    private String name;
}
