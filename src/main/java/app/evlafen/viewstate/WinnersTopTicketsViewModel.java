/*
 * Specialises the shared top-tickets view model for the winners list. It forwards a
 * TopGoodTicketsRepository and the common collaborators with origin BIG_WIN, and reports
 * TopType.WINNERS from getTopType.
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
import melnotro.toptickets.TopGoodTicketsRepository;

public final class WinnersTopTicketsViewModel extends TopTicketsViewModel {
    /**
     * This field is initialised only after the super call returns. getTopType therefore returns
     * null if the base constructor calls it before this assignment.
     */
    public final TopType topType = TopType.WINNERS;

    public WinnersTopTicketsViewModel(
            TopGoodTicketsRepository topTicketsRepository,
            LocalisationService string,
            JalvedorStateMapper jalvedorStateMapper,
            EvlaFenAnalytics evlaFenAnalyticsController,
            EvlaFenSegmentationTracker evlaFenAnalyticsCopyUseCase
    ) {
        // Only the repository type and topType separate this class from the losers variant; the
        // origin argument is the same BIG_WIN.
        super(
                topTicketsRepository,
                string,
                jalvedorStateMapper,
                evlaFenAnalyticsController,
                EvlaFenOrigin.BIG_WIN,
                evlaFenAnalyticsCopyUseCase
        );

        // These checks follow the super call, so the base constructor receives every argument
        // before any null check here runs.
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
