package com.cytavel.bundlelibrary.imgupload.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Stand-in for the framework's upload answer: the URL of the stored file.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileUploadResult {

  private String url;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
