/*
 * Main-thread callback that turns a list of live events into its first event, with its odds
 * sorted, or into null for an empty list. Any further events in the list are ignored.
 */
package melnotro.response;

import fortuna.core.odds.data.LiveEvent;

import melnotro.call.MainThreadCallback;

import java.util.List;

public abstract class LiveEventResponseProcessor extends MainThreadCallback<List<LiveEvent>, LiveEvent> {
  @Override
  public LiveEvent processResponse(List<LiveEvent> response) {
    if (!response.isEmpty()) {
      LiveEvent liveEvent = (LiveEvent) response.get(0);
      liveEvent.sortOdds();
      return liveEvent;
    } else {
      return null;
    }
  }
}
