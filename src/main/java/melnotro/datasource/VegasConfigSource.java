package melnotro.datasource;

import app.config.VegasConfig;

/**
 * Where the Vegas cross-sell configuration comes from (VegasConfigLoader reads it from the app
 * configuration).
 */
public interface VegasConfigSource {
    VegasConfig load();
}
