/*
 * Request body for one tracking call, serialized by Gson under its field names. getEventName is
 * the only getter; LibraryAPICallSingleton uses it to label its log lines. The tests find events
 * by eventName and read the first element of content.items from the JSON the server records.
 */
package com.galnevel.impressions;

/** One tracked event: where it happened, what kind it is and what it is about. */
public class SingleItemTrackRequest {
    private int userId;
    private int storeId;
    private String platform;
    /**
     * A plain String, so the time format is whatever the caller supplies; nothing here parses or
     * checks it.
     */
    private String eventTime;
    private String pageName;
    private String controllerName;
    private String controlType;
    private String eventType;
    private String eventName;
    /**
     * Nested as a JSON object, so the items appear under content.items.
     */
    private Content content;
    private String appVersion;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setControllerName(String controllerName) {
        this.controllerName = controllerName;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
