package app.fentalio;

import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import melnotro.localisation.StringProvider;

/**
 * Thin wrapper for live locale string access.
 * Reads locale at call time from ConfigurationHolder.
 */
public final class LiveLocaleProvider implements StringProvider {
    @Override
    public String invoke() {
        // Read on every call, so configuration changes are picked up. Returns null while no
        // configuration is set.
        AppConfiguration config = ConfigurationHolder.INSTANCE.getConfiguration();
        return config != null ? config.getLiveLocale() : null;
    }
}
