package com.cytavel.bundlelibrary.imgupload.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.bundlelibrary.imgupload.model.entity.FileUploadResult;
import com.cytavel.corebundle.net.ServerStandIn;

import org.codehaus.jackson.annotate.JsonIgnore;

import java.io.File;

/**
 * Stand-in for the framework's image upload ({@value #ACTION}): the file at {@code filePath} is sent
 * with its image type to the server, which answers the URL it stored it under.
 */
public class FileUploadApi extends MustLoginApiRequest<FileUploadResult> {

  public static final String ACTION = "common.file.upload";

  private String filePath;
  private int image;

  public FileUploadApi() {
    super(ACTION);
  }

  @JsonIgnore
  public String getFilePath() {
    return filePath;
  }

  public FileUploadApi setFilePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

  public int getImage() {
    return image;
  }

  /** The kind of image, as the callers number them. */
  public FileUploadApi setImage(int image) {
    this.image = image;
    return this;
  }

  @Override
  protected String exchange(String json) {
    return ServerStandIn.upload(getAction(), json, new File(filePath));
  }
}
