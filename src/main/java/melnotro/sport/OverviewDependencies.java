/*
 * Holds an overview repository and the app configuration as public final fields, and rejects null
 * for either at construction. It implements LiveEventItem but declares no methods of its own.
 */
package melnotro.sport;

import app.config.AppConfiguration;
import app.home.ExtendedStateSource;
import melnotro.liveevent.LiveEventItem;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewDependencies implements LiveEventItem {
    public final AppConfiguration configuration;
    public final ExtendedStateSource overviewRepository;

    public OverviewDependencies(ExtendedStateSource overviewRepository, AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(overviewRepository, "overviewRepository");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.overviewRepository = overviewRepository;
        this.configuration = configuration;
    }
}
