/*
 * Collects connection settings in public mutable fields, which callers may set in any order. build
 * then passes the name, settings, input stream, custom values and plugins, with a trailing null,
 * to melnotro.uk.c to make the ConnectConfig.
 */
package melnotro.connect;

import android.content.Context;

import melnotro.connect.b;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    public String name;
    public InputStream inputStream;
    /**
     * Starts from b.b, so build works even when no settings are assigned.
     */
    public b settings = b.b;
    public final Map<String, String> customValues = new HashMap<>();
    public final List<melnotro.vk.a_2> plugins = new ArrayList<>();

    public ConnectConfig build(Context context) {
        return new melnotro.uk.c(context, name, settings, inputStream, customValues, plugins, null);
    }

    public ConfigBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        // Returns the builder itself so calls can be chained before build.
        return this;
    }
}
