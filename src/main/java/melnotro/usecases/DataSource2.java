/*
 * Source of the Vegas configuration, returned directly by load.
 */
package melnotro.usecases;

import app.config.VegasConfig;

public interface DataSource2 {
    VegasConfig load();
}
