/*
 * Holds one page of the school list: the page count the presenter relies on, and that page's
 * schools.
 */
package com.cytavel.userbundle.business.autonym.school.model.entity;

import java.util.ArrayList;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolListInfo {
    private int pageNum;
    private ArrayList<SchoolInfo> schoolList;
}
