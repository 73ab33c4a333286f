/*
 * Response data for the unregistered-person call, holding the returned contacts as inviterList.
 */
package com.cytavel.userbundle.business.contact.model.entity;

import java.util.List;

import lombok.Data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class UnRegistryPersonResult {

    List<ContactInfo> inviterList;

}
