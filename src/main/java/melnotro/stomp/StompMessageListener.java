/*
 * Receives the body of each MESSAGE frame routed to a subscription.
 */
package melnotro.stomp;

public interface StompMessageListener {
    void onMessage(String message);
}
