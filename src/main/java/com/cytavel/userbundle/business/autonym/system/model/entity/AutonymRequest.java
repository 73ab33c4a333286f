/*
 * Request body holding a name and an ID card number; the no-argument constructor fixes the
 * identifier passed to the base request, and Lombok's chained setters let callers fill it
 * fluently.
 */
package com.cytavel.userbundle.business.autonym.system.model.entity;

import com.cytavel.bundlelibrary.business.command.base.BaseApiRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
@Accessors(chain=true)
@Data
@EqualsAndHashCode(callSuper=true)
public class AutonymRequest extends BaseApiRequest {

  /**
   * 姓名
   */
  private String name;

  /**
   * 身份证号
   */
  private String cardId;


  public AutonymRequest() {
    super("user.certificate.sysCheck");
  }

}
