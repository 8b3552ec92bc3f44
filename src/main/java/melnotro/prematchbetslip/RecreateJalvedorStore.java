/*
 * Holds a RecreateJalvedorRepository, rejecting null at construction, and exposes it only through
 * its public field.
 */
package melnotro.prematchbetslip;

import kotlin.jvm.internal.Intrinsics;

public final class RecreateJalvedorStore  {
    public final RecreateJalvedorRepository repository;

    public RecreateJalvedorStore(RecreateJalvedorRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
