package app.analytics.module;

import melnotro.fm.f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    /**
     * Concurrent map, so reads and writes need no extra locking. Null keys or values throw.
     */
    public final Map<String, f> listeners = new ConcurrentHashMap();
}
