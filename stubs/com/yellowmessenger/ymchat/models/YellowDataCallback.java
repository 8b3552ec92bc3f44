// Stand-in for the Yellow.ai chatbot SDK's YellowDataCallback (com.yellowmessenger.ymchat.models, not served here).
package com.yellowmessenger.ymchat.models;

public interface YellowDataCallback {
    <T> void success(T data);

    void failure(String message);
}
