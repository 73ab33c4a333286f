package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Stand-in for the framework's page-view event: the page's key and its description.
 */
public class PageViewLogEvent extends LogEvents {

  @JsonCreator
  public PageViewLogEvent(@JsonProperty("key") String key, @JsonProperty("description") String description) {
    super(key, description);
  }
}
