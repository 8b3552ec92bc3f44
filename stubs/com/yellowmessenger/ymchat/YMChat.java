// Stand-in for the Yellow.ai chatbot SDK's YMChat (com.yellowmessenger.ymchat, served only from JitPack, which is not
// reachable here). Only the members the app calls. It opens no bot: startChatbot records the start, and the unread
// count is whatever a run sets with setUnreadMessagesCount (none set: the callback hears a failure).
package com.yellowmessenger.ymchat;

import android.content.Context;

import com.yellowmessenger.ymchat.models.YellowDataCallback;
import com.yellowmessenger.ymchat.models.YellowUnreadMessageResponse;

public class YMChat {
    private static YMChat instance;

    public YMConfig config;
    private BotCloseEventListener botCloseEventListener;
    private String unreadMessagesCount;
    private int startCount;

    private YMChat() {
    }

    public static synchronized YMChat getInstance() {
        if (instance == null) {
            instance = new YMChat();
        }
        return instance;
    }

    public void onBotClose(BotCloseEventListener listener) {
        this.botCloseEventListener = listener;
    }

    public void startChatbot(Context context) throws Exception {
        if (config == null || config.botId == null) {
            throw new Exception("botId is not configured");
        }
        startCount++;
    }

    /** Closes the bot as the user would; the listener set with onBotClose hears it. */
    public void closeBot() {
        if (botCloseEventListener != null) {
            botCloseEventListener.onClosed();
        }
    }

    public void getUnreadMessagesCount(YMConfig config, YellowDataCallback callback) {
        if (unreadMessagesCount == null) {
            callback.failure("no unread count given");
        } else {
            callback.success(new YellowUnreadMessageResponse(unreadMessagesCount));
        }
    }

    /** The form ChatRepositoryImpl calls: the unread count as text, handed to a one-method listener. */
    public void getUnreadMessagesCount(YMConfig config, UnreadCountListener listener) {
        listener.onCount(unreadMessagesCount == null ? "0" : unreadMessagesCount);
    }

    public interface UnreadCountListener {
        void onCount(String count);
    }

    /** What a run feeds: the unread count the next getUnreadMessagesCount reports. */
    public void setUnreadMessagesCount(String unreadMessagesCount) {
        this.unreadMessagesCount = unreadMessagesCount;
    }

    public int getStartCount() {
        return startCount;
    }
}
