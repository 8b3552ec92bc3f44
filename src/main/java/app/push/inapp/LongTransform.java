/*
 * Callback that maps a long count and an event id to a new long.
 */
package app.push.inapp;

public interface LongTransform {
    long transform(long pendingEvents, int eventId);
}
