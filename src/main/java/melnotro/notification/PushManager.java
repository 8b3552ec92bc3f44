/*
 * Declares push operations: topic subscriptions by name or match id, marketing opt-in and opt-out,
 * and building and reading the notification config.
 */
package melnotro.notification;

public interface PushManager {
    boolean checkMarketingTopicSubscribed();

    NotificationConfig getConfig();

    void subScribeMatchStartTopic(String matchId);

    void subscribeMarketingTopic();

    void subscribeToTopic(String topic);

    void unSubScribeFromMatchStartTopic(String matchId);

    void unSubscribeFromTopic(String topic);

    void unSubscribeMarketingTopic();

    PushManager updateNotificationConfig();
}
