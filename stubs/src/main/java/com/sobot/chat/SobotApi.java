package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;
import com.sobot.chat.listener.HyperlinkListener;

/**
 * Stand-in for the Sobot customer-service chat SDK (not served): it opens no chat, it records the
 * chat it was asked to open and the link listener it was given.
 */
public final class SobotApi {

  private static Information lastChat;
  private static HyperlinkListener hyperlinkListener;

  private SobotApi() {
  }

  public static void setHyperlinkListener(HyperlinkListener listener) {
    hyperlinkListener = listener;
  }

  public static void startSobotChat(Context context, Information information) {
    lastChat = information;
  }

  /** The settings of the last chat asked for, or null. */
  public static Information getLastChat() {
    return lastChat;
  }

  public static HyperlinkListener getHyperlinkListener() {
    return hyperlinkListener;
  }
}
