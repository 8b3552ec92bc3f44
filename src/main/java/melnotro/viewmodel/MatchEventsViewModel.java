/*
 * Gives the UI esports match data from the matches repository, plus one text from the app
 * configuration. Each observe method passes its callback or processor to the repository and
 * returns the repository's cancellable call. The caller keeps that call to stop the request, since
 * the view model stores no per-request state. The ids are null-checked before any request is made.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.MatchesRepository;

import fortuna.core.odds.data.LiveEvent;

import melnotro.call.CancellableCall;
import melnotro.call.DataCallback;
import melnotro.call.ResponseCallback;
import app.config.AppConfiguration;
import esport.to.ESportItem;
import esport.to.ESportResponseResult;
import esport.to.ESportsResponse;
import melnotro.response.LiveEventResponseProcessor;
import melnotro.response.SportsResponseProcessor;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MatchEventsViewModel extends ViewModel {
    public final MatchesRepository repository;
    public final AppConfiguration configuration;

    public MatchEventsViewModel(MatchesRepository matchesRepository, AppConfiguration appConfiguration) {
        Intrinsics.checkNotNullParameter(matchesRepository, "repository");
        Intrinsics.checkNotNullParameter(appConfiguration, "config");
        this.repository = matchesRepository;
        this.configuration = appConfiguration;
    }

    /**
     * The call's result pairs the parsed list of sports with a Long, as built by the given
     * processor.
     */
    public final CancellableCall<ESportsResponse, Pair<List<ESportItem>, Long>> observeEvents(SportsResponseProcessor sportsResponseProcessor) {
        Intrinsics.checkNotNullParameter(sportsResponseProcessor, "callback");
        return this.repository.streamSports(sportsResponseProcessor);
    }

    /**
     * Asks for the event that follows previousId within sportId; both ids must be non-null.
     */
    public final CancellableCall<?, ?> observeEventsAfter(String sportId, String previousId, LiveEventResponseProcessor liveEventResponseProcessor) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(previousId, "previousId");
        Intrinsics.checkNotNullParameter(liveEventResponseProcessor, "callback");
        return this.repository.loadNextEvent(sportId, previousId, liveEventResponseProcessor);
    }

    /**
     * Unlike sportId, since may be null, and it is passed to the repository unchanged.
     */
    public final CancellableCall<?, ?> observeEventsSince(String sportId, Long since, ResponseCallback<ESportResponseResult> responseCallback) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        return this.repository.loadResult(sportId, since, responseCallback);
    }

    /**
     * The live events for one sport arrive as a list through the data callback.
     */
    public final CancellableCall<?, ?> observeLiveEvents(String sportId, DataCallback<List<LiveEvent>> dataCallback) {
        Intrinsics.checkNotNullParameter(sportId, "sportId");
        Intrinsics.checkNotNullParameter(dataCallback, "callback");
        return this.repository.loadLiveEvents(sportId, dataCallback);
    }

    /**
     * Read from configuration on each call rather than cached, so it reflects the current
     * configuration.
     */
    public final String getStreamAlertText() {
        return this.configuration.getStreamAlertText();
    }
}
