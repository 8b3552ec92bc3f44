/*
 * Gives callers the current PrematchConfig through one accessor.
 */
package app.contracts;

import app.config.PrematchConfig;

public interface ConfigProvider {
    PrematchConfig getConfig();
}
