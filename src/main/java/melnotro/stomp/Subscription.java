/*
 * Value type for one subscription: an id, a topic and the StompMessageListener to notify. All
 * three are required and all take part in equality and hashing.
 */
package melnotro.stomp;

import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    public final String id;
    public final String topic;
    public final StompMessageListener listener;

    public Subscription(String id, String topic, StompMessageListener listener) {
        // Every argument is checked, which lets hashCode call hashCode on each field without null
        // guards.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.id = id;
        this.topic = topic;
        this.listener = listener;
    }

    public final String getId() {
        return this.id;
    }

    public final StompMessageListener getListener() {
        return this.listener;
    }

    public final String getTopic() {
        return this.topic;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        // Two subscriptions with the same id and topic still differ if their listeners are not
        // equal by the listener's own equals.
        if (!Intrinsics.areEqual(this.id, subscription.id) || !Intrinsics.areEqual(this.topic, subscription.topic) || !Intrinsics.areEqual(this.listener, subscription.listener)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((this.id.hashCode() * 31) + this.topic.hashCode()) * 31) + this.listener.hashCode();
    }

    public String toString() {
        return "Subscription(id=" + this.id + ", topic=" + this.topic + ", listener=" + this.listener + ")";
    }
}
