package com.cytavel.bundlelibrary.business.command.model.entity;

/**
 * Stand-in for the framework's user entity as read from the stored login info: the user's guid.
 */
@lombok.Data
@org.codehaus.jackson.annotate.JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo {
  private String guid;
}
