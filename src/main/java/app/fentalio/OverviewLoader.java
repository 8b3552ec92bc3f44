/*
 * Passes a FooterLinkResolver and an AppConfiguration to OverviewSocketSubscription and adds
 * nothing else. The null checks come after the superclass constructor has received both values.
 */
package app.fentalio;

import app.config.AppConfiguration;
import kotlin.jvm.internal.Intrinsics;
import app.home.FooterLinkResolver;

public final class OverviewLoader extends OverviewSocketSubscription {

  public OverviewLoader(
    FooterLinkResolver overviewRepository,
    AppConfiguration configuration) {
        super(overviewRepository, configuration);
        Intrinsics.checkNotNullParameter(overviewRepository, "overviewRepository");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }
}
