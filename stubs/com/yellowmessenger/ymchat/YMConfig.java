// Stand-in for the Yellow.ai chatbot SDK's YMConfig (com.yellowmessenger.ymchat, not served here): the bot settings
// the app fills in.
package com.yellowmessenger.ymchat;

import java.util.HashMap;

public class YMConfig {
    public String botId;
    public String customBaseUrl;
    public String ymAuthenticationToken;
    public int version;
    public int statusBarColor;
    public HashMap<String, Object> payload = new HashMap<>();

    public YMConfig(String botId) {
        this.botId = botId;
    }
}
