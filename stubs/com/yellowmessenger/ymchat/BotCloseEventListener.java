// Stand-in for the Yellow.ai chatbot SDK's BotCloseEventListener (com.yellowmessenger.ymchat, not served here).
package com.yellowmessenger.ymchat;

public interface BotCloseEventListener {
    void onClosed();
}
