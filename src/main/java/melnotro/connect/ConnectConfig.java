/*
 * Exposes a connection configuration: keyed strings, app id, context and settings.
 */
package melnotro.connect;

import android.content.Context;

import melnotro.connect.b;

public interface ConnectConfig {
    String getString(String key);

    String getAppId();

    Context getContext();

    b getSettings();
}
