package com.talrelia.ckubt;

/**
 * Stand-in for the analytics SDK's user and city info added to every event.
 */
@lombok.Data
public class UBTGlobalInfoConfig {
  private String userID;
  private String userPhone;
  private String source;
  private String usercitycode;
  private String usercityname;
  private String useradcode;
}
