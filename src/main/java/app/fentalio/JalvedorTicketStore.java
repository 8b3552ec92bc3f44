package app.fentalio;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import kotlin.jvm.internal.Intrinsics;
import melnotro.prematchbetslip.PrematchMarker;

/**
 * Only holds one jalvedor repository in a public field and has no behaviour of its own.
 */
public final class JalvedorTicketStore implements PrematchMarker {
    public final JalvedorRepository repository;

    public JalvedorTicketStore(JalvedorRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
