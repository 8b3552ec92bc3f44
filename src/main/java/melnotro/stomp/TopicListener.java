/*
 * Callback interface with one method for subscribing and one for unsubscribing. Each method is
 * handed the StompClient involved.
 */
package melnotro.stomp;

public interface TopicListener {
    void onSubscribed(StompClient stompClient);

    void onUnsubscribed(StompClient stompClient);
}
