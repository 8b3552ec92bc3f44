/*
 * Passes an OverviewRepository and an AppConfiguration to OverviewSocketSubscription. Both
 * arguments are checked for null only after the superclass constructor has run.
 */
package app.fentalio;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import app.home.OverviewRepository;

public final class TopLiveEventsLoader extends OverviewSocketSubscription {

  public TopLiveEventsLoader(
    OverviewRepository topLiveEventsRepository,
    AppConfiguration configuration) {
        super(topLiveEventsRepository, configuration);
        Intrinsics.checkNotNullParameter(topLiveEventsRepository, "topLiveEventsRepository");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }
}
