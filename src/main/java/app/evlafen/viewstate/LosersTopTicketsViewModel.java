/*
 * Specialises the shared top-tickets view model for the losers list. It forwards a
 * TopBadTicketsRepository and the common collaborators to the base class with origin BIG_WIN, and
 * reports TopType.LOSERS through getTopType.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.domain.EvlaFenOrigin;
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper;
import fortuna.feature.evlaFen.presentation.TopTicketsViewModel;
import fortuna.feature.evlaFen.presentation.TopType;
import melnotro.evlafen.presenter.EvlaFenAnalytics;
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.localisation.LocalisationService;
import melnotro.toptickets.TopBadTicketsRepository;

public final class LosersTopTicketsViewModel extends TopTicketsViewModel {
    /**
     * Java assigns this field only after the super call returns. getTopType therefore yields null
     * if it is invoked while the base constructor is still running.
     */
    public final TopType topType = TopType.LOSERS;

    public LosersTopTicketsViewModel(
            TopBadTicketsRepository topTicketsRepository,
            LocalisationService string,
            JalvedorStateMapper jalvedorStateMapper,
            EvlaFenAnalytics evlaFenAnalyticsController,
            EvlaFenSegmentationTracker evlaFenAnalyticsCopyUseCase
    ) {
        // The origin is BIG_WIN here, just as in the winners view model. The two variants differ
        // only in repository type and topType.
        super(
                topTicketsRepository,
                string,
                jalvedorStateMapper,
                evlaFenAnalyticsController,
                EvlaFenOrigin.BIG_WIN,
                evlaFenAnalyticsCopyUseCase
        );

        Intrinsics.checkNotNullParameter(topTicketsRepository, "topTicketsRepository");
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(jalvedorStateMapper, "jalvedorStateMapper");
        Intrinsics.checkNotNullParameter(evlaFenAnalyticsController, "evlaFenAnalyticsController");
        Intrinsics.checkNotNullParameter(evlaFenAnalyticsCopyUseCase, "evlaFenAnalyticsCopyUseCase");
    }

    @Override
    public TopType getTopType() {
        return this.topType;
    }
}
