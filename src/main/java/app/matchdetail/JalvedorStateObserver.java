package app.matchdetail;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import app.ticket3.TicketData;

public final class JalvedorStateObserver {

    public final JalvedorRepository jalvedorRepository;

    public JalvedorStateObserver(JalvedorRepository jalvedorRepository) {
        Intrinsics.checkNotNullParameter(jalvedorRepository, "jalvedorRepository");
        this.jalvedorRepository = jalvedorRepository;
    }

    /**
     * Passes the repository's ticket flow through unchanged; it is the same source as
     * JalvedorChangeObserver.observeChanges.
     */
    public final Flow<TicketData> observeState() {
        return this.jalvedorRepository.observeTicket();
    }
}
