package melnotro.userstate;

import melnotro.d00.c;
import melnotro.mz.m;
import melnotro.outcome.Balance;

public final class ObserveUserStatesUseCase {
    public final UserStateRepository userStateRepository;

    public ObserveUserStatesUseCase(UserStateRepository userStateRepository) {
        m.l(userStateRepository, "userStateRepository");
        this.userStateRepository = userStateRepository;
    }

    /**
     * Returns the repository's observeUserState result unchanged, typed as Balance.
     */
    public final c<Balance> observeUserStates() {
        return this.userStateRepository.observeUserState();
    }
}
