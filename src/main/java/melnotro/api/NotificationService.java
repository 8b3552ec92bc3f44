/*
 * Pushes notification settings to the server through NotificationApi.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.NotificationApi;

import melnotro.response.NotificationCallback;
import melnotro.notification.NotificationConfig;
import melnotro.result.ApiHolder;

public final class NotificationService extends ApiHolder<NotificationApi> {
    public static final int $stable = 0;

    public NotificationService(NotificationApi notificationApi) {
        super(notificationApi);
    }

    public final void configure(NotificationConfig notificationConfig) {
        // Queues the request and returns at once, and a new NotificationCallback receives the
        // outcome, so the caller never sees success or failure.
        getApi().configure(notificationConfig).enqueue(new NotificationCallback());
    }
}
