/*
 * Configures the same base user-profile view model as the active variant. It differs in passing
 * true as the first base argument, a WritableContract repository and the settled empty-screen
 * mapper.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.presentation.BaseUserProfileViewModel;
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper;
import fortuna.feature.evlaFen.presentation.SettledUserEmptyScreenMapper;
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker;
import melnotro.contracts.WritableContract;
import kotlin.jvm.internal.Intrinsics;
import melnotro.userprofile.UserProfileArgs;

public final class BettingProfileSettledViewModel extends BaseUserProfileViewModel {
    public BettingProfileSettledViewModel(
        UserProfileArgs args,
        WritableContract userProfileBetsListRepository,
        JalvedorStateMapper jalvedorStateMapper,
        SettledUserEmptyScreenMapper noResult,
        EvlaFenSegmentationTracker evlaFenAnalyticsCopyUseCase
    ) {
        super(
            true,
            args,
            userProfileBetsListRepository,
            jalvedorStateMapper,
            noResult,
            evlaFenAnalyticsCopyUseCase
        );

        // Java requires the super call to come first, so these null checks follow it. A null
        // argument therefore reaches the base constructor before one of these checks rejects it by
        // name.
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(userProfileBetsListRepository, "userProfileBetsListRepository");
        Intrinsics.checkNotNullParameter(jalvedorStateMapper, "jalvedorStateMapper");
        Intrinsics.checkNotNullParameter(noResult, "noResult");
        Intrinsics.checkNotNullParameter(evlaFenAnalyticsCopyUseCase, "evlaFenAnalyticsCopyUseCase");
    }
}
