// Stand-in for Firebase Cloud Messaging's message: what the host hands to FirebaseMessagingService.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
  private final String from;
  private final Map<String, String> data;
  private final Notification notification;

  public RemoteMessage(String from, Map<String, String> data, Notification notification) {
    this.from = from;
    this.data = data;
    this.notification = notification;
  }

  /** The sender id (or topic) the message came from. */
  public String getFrom() { return from; }

  public Map<String, String> getData() { return data; }

  public Notification getNotification() { return notification; }

  public static class Notification {
    private final String title, body, clickAction;

    public Notification(String title, String body, String clickAction) {
      this.title = title;
      this.body = body;
      this.clickAction = clickAction;
    }

    public String getTitle() { return title; }

    public String getBody() { return body; }

    public String getClickAction() { return clickAction; }
  }
}
