/*
 * Data source that returns the Vegas section of the app configuration whenever load is called.
 */
package melnotro.vegas.loader;

import app.config.AppConfiguration;
import app.config.VegasConfig;
import melnotro.usecases.DataSource2;
import kotlin.jvm.internal.Intrinsics;

public final class VegasConfigLoader implements DataSource2 {
   public final AppConfiguration configuration;

   public VegasConfigLoader(AppConfiguration configuration) {
      super();
      Intrinsics.checkNotNullParameter(configuration, "configuration");
      this.configuration = configuration;
   }

   @Override
   public VegasConfig load() {
      // Reads the configuration on every call; nothing is cached here.
      return this.configuration.getVegas();
   }
}
