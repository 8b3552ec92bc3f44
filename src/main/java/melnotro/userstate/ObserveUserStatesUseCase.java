/*
 * Use case that exposes the repository's observeUserState as a Flow of Balance values. It keeps no
 * state and returns the repository's flow directly, so every caller gets that flow's own sharing
 * and timing behaviour.
 */
package melnotro.userstate;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.outcome.Balance;

public final class ObserveUserStatesUseCase {
    public final UserStateRepository userStateRepository;

    public ObserveUserStatesUseCase(UserStateRepository userStateRepository) {
        Intrinsics.checkNotNullParameter(userStateRepository, "userStateRepository");
        this.userStateRepository = userStateRepository;
    }

    public final Flow<Balance> observeUserStates() {
        return this.userStateRepository.observeUserState();
    }
}
