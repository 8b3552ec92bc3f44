package melnotro.chat;

import android.net.Uri;

import com.yellowmessenger.ymchat.YMChat;

/**
 * Starts the chat bot, and opens a link clicked inside the chat.
 */
public interface ChatListener {
    void startChatbot(YMChat chat);
    void openLink(Uri linkUrl);
}
