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
import melnotro.mz.m;
import app.live.overview.FentaLioModel;
import app.matchdetail.OddsRefreshAction;
import melnotro.z4.o;

import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase;

/**
 * Live overview view model. It adds a favourite-page check and a sport-filter reset to the base
 * class. The lifecycle overrides add no behaviour of their own.
 */
public final class FentaLioViewModel extends BaseOverviewViewModel implements melnotro.z4.g {

    public final FilterClearer resetSportFilters;

    public FentaLioViewModel(DispatcherProvider dispatcherProvider, MatchesLoader matchesLoader, OverviewLiveEventsLoader overviewLiveEventsLoader, MatchesFlowProvider matchesFlowProvider, SaveFavoriteMatchIdsUseCase saveFavoriteMatchIdsUseCase, UserRepositoryWrapper userRepositoryWrapper, FentaLioReducer fentaLioReducer, LiveEventChangeHandler liveEventChangeHandler, ChangeFavoriteMatchUseCase changeFavoriteMatchUseCase, AppConfiguration appConfiguration, LiveGameTimeUpdater liveGameTimeUpdater, FilterClearer filterClearer, OddsRefreshAction oddsRefreshAction, ObserveFavoriteMatchIdsUseCase observeFavoriteMatchIdsUseCase) {
        // The labels given to m.l are not the parameter names. For example, matchesLoader is
        // labelled "loadOverview" and fentaLioReducer is labelled "changeSport".
        m.l(dispatcherProvider, "dispatchers");
        m.l(matchesLoader, "loadOverview");
        m.l(overviewLiveEventsLoader, "subscribeOverviewChanges");
        m.l(matchesFlowProvider, "loadComingStream");
        m.l(saveFavoriteMatchIdsUseCase, "saveFavoriteEvents");
        m.l(userRepositoryWrapper, "receiveUserNotification");
        m.l(fentaLioReducer, "changeSport");
        m.l(liveEventChangeHandler, "changeEvent");
        m.l(changeFavoriteMatchUseCase, "changeFavoriteMatch");
        m.l(appConfiguration, "configuration");
        m.l(liveGameTimeUpdater, "hockeyCountdown");
        m.l(filterClearer, "resetSportFilters");
        m.l(oddsRefreshAction, "unsubscribeOverviewUpdates");
        m.l(observeFavoriteMatchIdsUseCase, "observeFavoriteMatchIdsUseCase");
        // The argument order differs from this constructor's own parameter order:
        // overviewLiveEventsLoader is second and matchesLoader is sixth. Any change must follow
        // the base constructor's signature.
        super(dispatcherProvider, overviewLiveEventsLoader, matchesFlowProvider, userRepositoryWrapper, saveFavoriteMatchIdsUseCase, matchesLoader, fentaLioReducer, liveEventChangeHandler, changeFavoriteMatchUseCase, liveGameTimeUpdater, appConfiguration, oddsRefreshAction, observeFavoriteMatchIdsUseCase);
        this.resetSportFilters = filterClearer;
    }

    /**
     * True only when a model exists, it has a "FAVORITE" page, and that page has zero events. A
     * missing model or a missing page gives false, not true.
     */
    public final boolean isFavouriteEmpty() {
        FentaLioModel fentaLioModel = (FentaLioModel) getModelState().e();
        if (fentaLioModel != null) {
            FentaLioBase fentaLioBaseFindPage = fentaLioModel.getPage("FAVORITE");
            if (fentaLioBaseFindPage != null) {
                return fentaLioBaseFindPage.getEventsCount() == 0;
            }
            return false;
        }
        return false;
    }

    public final void clearSportFilters() {
        // Passes the current model unchanged, even when it is null.
        this.resetSportFilters.clearSportFilters((FentaLioModel) getModelState().e());
    }

    /**
     * Each lifecycle override calls the matching static method of melnotro.z4.f with this and owner.
     */
    @Override
    public void t(o owner) {
        melnotro.z4.f.a(this, owner);
    }

    @Override
    public void onDestroy(o owner) {
        melnotro.z4.f.b(this, owner);
    }

    @Override
    public void onPause(o owner) {
        melnotro.z4.f.c(this, owner);
    }

    @Override
    public void onResume(o owner) {
        melnotro.z4.f.d(this, owner);
    }

    @Override
    public void onStart(o owner) {
        melnotro.z4.f.e(this, owner);
    }

    @Override
    public void onStop(o owner) {
        melnotro.z4.f.f(this, owner);
    }
}
