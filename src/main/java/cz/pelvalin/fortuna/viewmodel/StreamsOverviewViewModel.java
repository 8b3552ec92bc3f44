/*
 * A view model for a live overview that adds a way to read the streams page from the shared model
 * state. All loading, updating and favourites handling is passed to BaseOverviewViewModel through
 * the constructor. This class keeps no state of its own.
 */
package cz.pelvalin.fortuna.viewmodel;

import cz.pelvalin.fortuna.model.live.overview.FentaLioBase;
import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase;

import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase;

import app.config.AppConfiguration;

import melnotro.dispatch.DispatcherProvider;

import melnotro.favorites.ObserveFavoriteMatchIdsUseCase;

import app.fentalio.LiveEventChangeHandler;
import app.fentalio.LiveGameTimeUpdater;
import app.fentalio.FentaLioReducer;
import app.fentalio.MatchesFlowProvider;
import app.fentalio.MatchesLoader;
import app.fentalio.OverviewLiveEventsLoader;
import app.fentalio.UserRepositoryWrapper;

import app.matchdetail.OddsRefreshAction;

import kotlin.jvm.internal.Intrinsics;

import app.live.overview.FentaLioModel;

public final class StreamsOverviewViewModel extends BaseOverviewViewModel {
    /**
     * The thirteen dependencies are passed to the base in a different order than they arrive here,
     * so a new parameter must be placed at its matching position in the super call.
     */
    public StreamsOverviewViewModel(DispatcherProvider appDispatchers, LiveEventChangeHandler changeEvent, FentaLioReducer changeSport, MatchesLoader loadOverview, OverviewLiveEventsLoader subscribeOverviewChanges, AppConfiguration configuration, LiveGameTimeUpdater hockeyCountdown, ChangeFavoriteMatchUseCase changeFavorite, SaveFavoriteMatchIdsUseCase saveFavoriteEvents, MatchesFlowProvider loadStream, UserRepositoryWrapper receiveNotifications, OddsRefreshAction unsubscribeOverviewUpdates, ObserveFavoriteMatchIdsUseCase observeFavoriteMatchIds) {
        // Java requires this call first, so the base constructor receives the arguments before the
        // null checks below run.
        super(appDispatchers, subscribeOverviewChanges, loadStream, receiveNotifications, saveFavoriteEvents, loadOverview, changeSport, changeEvent, changeFavorite, hockeyCountdown, configuration, unsubscribeOverviewUpdates, observeFavoriteMatchIds);
        Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
        Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
        Intrinsics.checkNotNullParameter(changeSport, "changeSport");
        Intrinsics.checkNotNullParameter(loadOverview, "loadOverview");
        Intrinsics.checkNotNullParameter(subscribeOverviewChanges, "subscribeOverviewChanges");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(hockeyCountdown, "hockeyCountdown");
        Intrinsics.checkNotNullParameter(changeFavorite, "changeFavorite");
        Intrinsics.checkNotNullParameter(saveFavoriteEvents, "saveFavoriteEvents");
        Intrinsics.checkNotNullParameter(loadStream, "loadStream");
        Intrinsics.checkNotNullParameter(receiveNotifications, "receiveNotifications");
        Intrinsics.checkNotNullParameter(unsubscribeOverviewUpdates, "unsubscribeOverviewUpdates");
        Intrinsics.checkNotNullParameter(observeFavoriteMatchIds, "observeFavoriteMatchIds");
    }

    /**
     * Returns null when getModelState().getValue() yields null; otherwise returns the page keyed
     * "STREAMS". The cast throws ClassCastException if that value is not a FentaLioModel.
     */
    public final FentaLioBase getStreamsPage() {
        FentaLioModel fentaLioModel = (FentaLioModel) getModelState().getValue();
        if (fentaLioModel != null) {
            // Reads the page stored under the fixed key "STREAMS"; its result is returned without
            // further checks.
            return fentaLioModel.getPage("STREAMS");
        }
        return null;
    }
}
