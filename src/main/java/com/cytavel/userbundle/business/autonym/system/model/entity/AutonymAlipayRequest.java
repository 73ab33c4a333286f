/*
 * Request body holding a code and a system code; Lombok supplies chained setters and equality that
 * includes base fields, and unknown JSON properties are ignored on deserialization.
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
public class AutonymAlipayRequest extends BaseApiRequest {

  /**
   * alipay授权相应的CODE
   */
  private String code;

  private String systemCode;

  public AutonymAlipayRequest() {
    super("user.certificate.aliCheck");
  }
}
