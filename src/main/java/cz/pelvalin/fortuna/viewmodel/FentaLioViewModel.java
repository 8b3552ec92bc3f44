/*
 * View model for a screen whose state is read from the inherited getModelState(). All
 * collaborators except the filter clearer are only handed to BaseOverviewViewModel. It answers
 * whether the page keyed "FAVORITE" has no events, and it hands the current model to the filter
 * clearer. startUpdates and stopUpdates forward to the inherited no-argument onStart and onStop.
 * The LifecycleOwner callbacks only call the interface defaults.
 */
package cz.pelvalin.fortuna.viewmodel;

import cz.pelvalin.fortuna.model.live.overview.FentaLioBase;
import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase;
import app.config.AppConfiguration;
import melnotro.dispatch.DispatcherProvider;
import melnotro.favorites.ObserveFavoriteMatchIdsUseCase;
import app.fentalio.FilterClearer;
import app.fentalio.LiveEventChangeHandler;
import app.fentalio.LiveGameTimeUpdater;
import app.fentalio.FentaLioReducer;
import app.fentalio.MatchesFlowProvider;
import app.fentalio.MatchesLoader;
import app.fentalio.OverviewLiveEventsLoader;
import app.fentalio.UserRepositoryWrapper;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.FentaLioModel;
import app.matchdetail.OddsRefreshAction;
import androidx.lifecycle.LifecycleOwner;

import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase;

public final class FentaLioViewModel extends BaseOverviewViewModel implements androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Kept here because clearSportFilters calls it; every other constructor argument is stored, if
     * at all, by the superclass.
     */
    public final FilterClearer resetSportFilters;

    public FentaLioViewModel(DispatcherProvider dispatcherProvider, MatchesLoader matchesLoader, OverviewLiveEventsLoader overviewLiveEventsLoader, MatchesFlowProvider matchesFlowProvider, SaveFavoriteMatchIdsUseCase saveFavoriteMatchIdsUseCase, UserRepositoryWrapper userRepositoryWrapper, FentaLioReducer fentaLioReducer, LiveEventChangeHandler liveEventChangeHandler, ChangeFavoriteMatchUseCase changeFavoriteMatchUseCase, AppConfiguration appConfiguration, LiveGameTimeUpdater liveGameTimeUpdater, FilterClearer filterClearer, OddsRefreshAction oddsRefreshAction, ObserveFavoriteMatchIdsUseCase observeFavoriteMatchIdsUseCase) {
        // Java requires the super call first, so the superclass constructor receives the arguments
        // before the null checks below run.
        super(dispatcherProvider, overviewLiveEventsLoader, matchesFlowProvider, userRepositoryWrapper, saveFavoriteMatchIdsUseCase, matchesLoader, fentaLioReducer, liveEventChangeHandler, changeFavoriteMatchUseCase, liveGameTimeUpdater, appConfiguration, oddsRefreshAction, observeFavoriteMatchIdsUseCase);
        // The labels given to Intrinsics.checkNotNullParameter are not the parameter names. For example, matchesLoader is
        // labelled "loadOverview" and fentaLioReducer is labelled "changeSport".
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchers");
        Intrinsics.checkNotNullParameter(matchesLoader, "loadOverview");
        Intrinsics.checkNotNullParameter(overviewLiveEventsLoader, "subscribeOverviewChanges");
        Intrinsics.checkNotNullParameter(matchesFlowProvider, "loadComingStream");
        Intrinsics.checkNotNullParameter(saveFavoriteMatchIdsUseCase, "saveFavoriteEvents");
        Intrinsics.checkNotNullParameter(userRepositoryWrapper, "receiveUserNotification");
        Intrinsics.checkNotNullParameter(fentaLioReducer, "changeSport");
        Intrinsics.checkNotNullParameter(liveEventChangeHandler, "changeEvent");
        Intrinsics.checkNotNullParameter(changeFavoriteMatchUseCase, "changeFavoriteMatch");
        Intrinsics.checkNotNullParameter(appConfiguration, "configuration");
        Intrinsics.checkNotNullParameter(liveGameTimeUpdater, "hockeyCountdown");
        Intrinsics.checkNotNullParameter(filterClearer, "resetSportFilters");
        Intrinsics.checkNotNullParameter(oddsRefreshAction, "unsubscribeOverviewUpdates");
        Intrinsics.checkNotNullParameter(observeFavoriteMatchIdsUseCase, "observeFavoriteMatchIdsUseCase");
        this.resetSportFilters = filterClearer;
    }

    /**
     * Returns true only when a model is present, it has a page for "FAVORITE", and that page
     * reports zero events. A missing model or a missing page both give false, so false does not by
     * itself mean favourites exist.
     */
    public final boolean isFavouriteEmpty() {
        // getValue() may return null, and the cast accepts null, which the check below handles.
        FentaLioModel fentaLioModel = (FentaLioModel) getModelState().getValue();
        if (fentaLioModel != null) {
            FentaLioBase fentaLioBaseFindPage = fentaLioModel.getPage("FAVORITE");
            if (fentaLioBaseFindPage != null) {
                return fentaLioBaseFindPage.getEventsCount() == 0;
            }
            return false;
        }
        return false;
    }

    /** The overview screen starts: the socket subscription opens (FentaLioFragment.onStart). */
    public final void startUpdates() {
        // Calls the inherited no-argument onStart, not the onStart(LifecycleOwner) override
        // further down.
        onStart();
    }

    /** The overview screen stops: the socket subscription closes until startUpdates. */
    public final void stopUpdates() {
        // Calls the inherited no-argument onStop, not the onStop(LifecycleOwner) override.
        onStop();
    }

    public final void clearSportFilters() {
        // Unlike isFavouriteEmpty, the current model value is passed without a null check.
        this.resetSportFilters.clearSportFilters((FentaLioModel) getModelState().getValue());
    }

    /**
     * Each lifecycle override calls the matching static method of androidx.lifecycle.DefaultLifecycleObserver with this and owner.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onResume(owner);
    }

    /**
     * The androidx DefaultLifecycleObserver defaults have empty bodies, so lifecycle events
     * reaching these overrides do nothing further here.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver.super.onStop(owner);
    }
}
