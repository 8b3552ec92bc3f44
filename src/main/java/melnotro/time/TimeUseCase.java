package melnotro.time;

import melnotro.mz.Intrinsics;

import org.joda.time.DateTime;

public final class TimeUseCase {
    public final TimeRepository repository;

    public TimeUseCase(TimeRepository repository) {
        Intrinsics.l(repository, "repository");
        this.repository = repository;
    }

    /**
     * Asks the repository on every call; nothing is cached here.
     */
    public final DateTime getTime() {
        return repository.getNow();
    }
}
