package com.sobot.chat.listener;

/**
 * Stand-in for the Sobot chat SDK's link listener: the chat hands clicked links to the app.
 */
public interface HyperlinkListener {

  void onUrlClick(String url);

  void onEmailClick(String email);

  void onPhoneClick(String phone);
}
