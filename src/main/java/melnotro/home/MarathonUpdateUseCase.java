/*
 * Stores a non-null Marathon in the shared MarathonHolder, where any code reading that holder sees
 * it. A null argument throws before the holder changes.
 */
package melnotro.home;

import fortuna.feature.home.model.Marathon;

import kotlin.jvm.internal.Intrinsics;

public final class MarathonUpdateUseCase {

    public final MarathonHolder repository;

    public MarathonUpdateUseCase(MarathonHolder repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void updateMarathon(Marathon marathon) {
        Intrinsics.checkNotNullParameter(marathon, "marathon");
        repository.setMarathon(marathon);
    }
}
