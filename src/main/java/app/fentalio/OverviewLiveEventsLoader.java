/*
 * Passes an ExtendedStateSource and an AppConfiguration to OverviewSocketSubscription, which holds
 * all the behaviour. The null checks run only after the superclass constructor has received both
 * arguments.
 */
package app.fentalio;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import app.home.ExtendedStateSource;

public final class OverviewLiveEventsLoader extends OverviewSocketSubscription {

  public OverviewLiveEventsLoader(
    ExtendedStateSource overviewRepository,
    AppConfiguration configuration) {
    super(overviewRepository, configuration);
    Intrinsics.checkNotNullParameter(overviewRepository, "overviewRepository");
    Intrinsics.checkNotNullParameter(configuration, "configuration");
    }
}
