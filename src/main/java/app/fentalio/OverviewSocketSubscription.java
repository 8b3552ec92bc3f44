/*
 * Opens the live overview socket by subscribing the repository, acting as a live event source, to
 * the configured "ws" endpoint, and returns the shared flow of live changes.
 */
package app.fentalio;

import app.config.AppConfiguration;
import app.home.FareConverter;
import melnotro.liveevent.LiveEvent2;
import melnotro.liveevent.LiveEventItem;
import melnotro.liveevent.LiveEventSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class OverviewSocketSubscription implements LiveEventItem {
   public final FareConverter overviewRepository;
   public final AppConfiguration configuration;

   public OverviewSocketSubscription(FareConverter overviewRepository, AppConfiguration configuration) {
      Intrinsics.checkNotNullParameter(overviewRepository, "overviewRepository");
      Intrinsics.checkNotNullParameter(configuration, "configuration");
      this.overviewRepository = overviewRepository;
      this.configuration = configuration;
   }

   public kotlinx.coroutines.flow.SharedFlow<LiveEvent2<?>> openSocket() {
      LiveEventSource source = this.overviewRepository;
      String endpointUrl = this.configuration.getEndpointUrl("ws");
      String url = endpointUrl;
      // A missing endpoint falls back to an empty URL, so subscribe always receives a non-null
      // string.
      if (endpointUrl == null) {
         url = "";
      }

      return source.subscribe(url);
   }
}
