package com.sobot.chat.api.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the Sobot chat SDK's chat settings: who the user is and how the chat opens.
 */
@Getter
@Setter
public class Information {
  private String appkey;
  private String uid;
  private String uname;
  private String tel;
  private String face;
  private int initModeType;
  private int tranReceptionistFlag;
  private String receptionistId;
  private String skillSetId;
  private String robotCode;
  private boolean artificialIntelligence;
  private int artificialIntelligenceNum;
  private boolean showSatisfaction;
  private boolean useVoice;
}
