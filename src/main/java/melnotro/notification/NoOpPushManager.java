/*
 * Implements PushManager without any effect: every action does nothing, the marketing check
 * reports false, getConfig gives null and updateNotificationConfig returns the same instance.
 */
package melnotro.notification;

public final class NoOpPushManager implements PushManager {

    @Override
    public boolean checkMarketingTopicSubscribed() {
        return false;
    }

    @Override
    public NotificationConfig getConfig() {
        // Callers have to handle a null config here.
        return null;
    }

    @Override
    public void subScribeMatchStartTopic(String matchId) {
    }

    @Override
    public void subscribeMarketingTopic() {
    }

    @Override
    public void subscribeToTopic(String topic) {
    }

    @Override
    public void unSubScribeFromMatchStartTopic(String matchId) {
    }

    @Override
    public void unSubscribeFromTopic(String topic) {
    }

    @Override
    public void unSubscribeMarketingTopic() {
    }

    @Override
    public PushManager updateNotificationConfig() {
        return this;
    }
}
