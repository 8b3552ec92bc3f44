/*
 * Holds a concurrent map from string keys to typed property values; null keys and null values are
 * rejected.
 */
package app.analytics.module;

import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final Map<String, TypedProperty> listeners = new ConcurrentHashMap();
}
