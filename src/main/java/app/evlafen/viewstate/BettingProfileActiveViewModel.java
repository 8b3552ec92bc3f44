/*
 * Configures the shared user-profile view model for one list variant. It fixes the first
 * base-constructor argument to false and passes the read-side repository, state mapper,
 * empty-screen mapper and segmentation tracker straight through.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.presentation.ActiveUserEmptyScreenMapper;
import fortuna.feature.evlaFen.presentation.BaseUserProfileViewModel;
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper;
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker;
import melnotro.contracts.ReadableContract;
import kotlin.jvm.internal.Intrinsics;
import melnotro.userprofile.UserProfileArgs;

public final class BettingProfileActiveViewModel extends BaseUserProfileViewModel {
    public BettingProfileActiveViewModel(
            UserProfileArgs args,
            ReadableContract userProfileBetsListRepository,
            JalvedorStateMapper jalvedorStateMapper,
            ActiveUserEmptyScreenMapper noResult,
            EvlaFenSegmentationTracker evlaFenAnalyticsCopyUseCase
    ) {
        super(
                false,
                args,
                userProfileBetsListRepository,
                jalvedorStateMapper,
                noResult,
                evlaFenAnalyticsCopyUseCase
        );

        // These checks run only after the base constructor has returned, so the base class
        // receives the arguments before any of them is null-checked. Each check throws with the
        // parameter name when its argument is null.
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(userProfileBetsListRepository, "userProfileBetsListRepository");
        Intrinsics.checkNotNullParameter(jalvedorStateMapper, "jalvedorStateMapper");
        Intrinsics.checkNotNullParameter(noResult, "noResult");
        Intrinsics.checkNotNullParameter(evlaFenAnalyticsCopyUseCase, "evlaFenAnalyticsCopyUseCase");
    }
}
