/*
 * Keeps one ConnectInstance per app id in a static map, plus a default. g returns the instance
 * stored for a config's app id, or creates and stores one holding that config and its context; a
 * later config with the same id gets the earlier instance and its options. j makes the default
 * once, through g, from a config built for the context; f returns it, or null before j runs. All
 * three methods lock on the class.
 */
package melnotro.wk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melnotro.connect.ConfigBuilder;
import melnotro.connect.ConnectConfig;
import melnotro.connect.ConnectInstance;

/**
 * The ConnectInstance behind ConnectInstance.create/getInstance/initialize: one instance a config name.
 */
public final class b extends ConnectInstance {
    public static final Map<String, ConnectInstance> instances = new HashMap<>();
    public static ConnectInstance first;

    public final Context context;
    public final ConnectConfig options;

    public b(Context context, ConnectConfig options) {
        this.context = context;
        this.options = options;
    }

    public static synchronized ConnectInstance g(ConnectConfig config) {
        // Every config without an app id shares one key, and so one instance.
        String key = config.getAppId() == null ? "" : config.getAppId();
        ConnectInstance instance = instances.get(key);
        if (instance == null) {
            instance = new b(config.getContext(), config);
            instances.put(key, instance);
        }
        return instance;
    }

    public static synchronized ConnectInstance f() {
        return first;
    }

    public static synchronized void j(Context context) {
        if (first == null) {
            first = g(new ConfigBuilder().build(context));
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ConnectConfig getOptions() {
        return options;
    }
}
