/*
 * Keeps one global map from a type string to a resolver that derives a string from a
 * ConnectConfig.
 */
package melnotro.connect;

import java.util.HashMap;
import java.util.Map;

public final class ResolverRegistry {

    public interface Resolver {
        String resolve(ConnectConfig config);
    }

    public static final Map<String, Resolver> handlers = new HashMap<>();

    public static Map<String, Resolver> getHandlers() {
        return handlers;
    }

    /**
     * Registering a type that is already present replaces its earlier resolver.
     */
    public static void register(String type, Resolver resolver) {
        handlers.put(type, resolver);
    }
}
