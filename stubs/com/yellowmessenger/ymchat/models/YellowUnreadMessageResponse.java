// Stand-in for the Yellow.ai chatbot SDK's YellowUnreadMessageResponse (com.yellowmessenger.ymchat.models, not served
// here): the unread count as the bot reports it.
package com.yellowmessenger.ymchat.models;

public class YellowUnreadMessageResponse {
    private final String unreadCount;

    public YellowUnreadMessageResponse(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUnreadCount() {
        return unreadCount;
    }
}
