package melnotro.chat;

import android.net.Uri;

import com.yellowmessenger.ymchat.YMChat;

/**
 * Callbacks for a chat being opened and for a link clicked inside it.
 */
public interface ChatListener {
    void onChatOpened(YMChat chat);
    void onLinkClicked(Uri linkUrl);
}
