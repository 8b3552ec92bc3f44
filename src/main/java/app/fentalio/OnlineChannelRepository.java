/*
 * Holds the online channel API client given to the constructor and keeps only that reference, with
 * no behavior of its own.
 */
package app.fentalio;

import cz.pelvalin.fortuna.services.rest.api.OnlineChannelApi;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineChannelRepository {
   public final OnlineChannelApi onlineChannelApi;

   public OnlineChannelRepository(OnlineChannelApi onlineChannel) {
      Intrinsics.checkNotNullParameter(onlineChannel, "onlineChannel");
      this.onlineChannelApi = onlineChannel;
   }
}
