/*
 * Declares clearing, observing one event's state as a Flow, and suspend-fetching a Flow of live
 * detail market changes.
 */
package app.home;

import app.matchdetail.EventStateProvider;
import app.navargs.LiveDetailMarketsChange;

public interface ContentRepository {
    void clear();

    kotlinx.coroutines.flow.Flow<EventStateProvider.EventState> observeEvent(int i);

    Object fetch(int i, kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<LiveDetailMarketsChange>> continuation);
}
