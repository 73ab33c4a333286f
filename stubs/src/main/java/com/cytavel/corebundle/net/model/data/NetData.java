package com.cytavel.corebundle.net.model.data;

/**
 * Stand-in for the network layer's session data: user guid, client id, token and key.
 */
@lombok.Data
public class NetData {
  private String guid;
  private String clientId;
  private String token;
  private String key;
}
