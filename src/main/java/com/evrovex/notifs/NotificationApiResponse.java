package com.evrovex.notifs;

/**
 * Callback with the raw answer of a notification request.
 */
public interface NotificationApiResponse {

    void onNotificationResponse(String response);
}
