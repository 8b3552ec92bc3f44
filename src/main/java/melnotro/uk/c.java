/*
 * Stores the seven values it is built with in public final fields and answers the ConnectConfig
 * calls from them. The context and settings are returned as stored, while each string lookup, the
 * app id included, goes to the custom-values map.
 */
package melnotro.uk;

import android.content.Context;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import melnotro.connect.ConnectConfig;
import melnotro.connect.b;

/**
 * The config ConfigBuilder.build makes: string lookups answer from the custom values.
 */
public final class c implements ConnectConfig {
    public final Context context;
    public final String name;
    public final b settings;
    public final InputStream inputStream;
    public final Map<String, String> customValues;
    public final List<melnotro.vk.a_2> plugins;
    public final String packageName;

    public c(Context context, String name, b settings, InputStream inputStream, Map<String, String> customValues, List<melnotro.vk.a_2> plugins, String packageName) {
        this.context = context;
        this.name = name;
        this.settings = settings;
        this.inputStream = inputStream;
        this.customValues = customValues;
        this.plugins = plugins;
        this.packageName = packageName;
    }

    @Override
    public String getString(String key) {
        // Map.get answers null for a key the custom values lack, so callers get null rather than
        // any default.
        return customValues.get(key);
    }

    @Override
    public String getAppId() {
        // The app id is just the custom value under "/client/app_id", so it is null when that key
        // is missing.
        return getString("/client/app_id");
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public b getSettings() {
        return settings;
    }
}
