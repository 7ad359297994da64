/*
 * Body of the notification tracking call; makeNotificationTrackRequest sets both fields, and an
 * unset id goes as 0.
 */
package com.galnevel.Blanchards.Pojo.Request.Notification;

public class NotificationTrackRequest {
    private int notificationId;
    private String sessionId;

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
