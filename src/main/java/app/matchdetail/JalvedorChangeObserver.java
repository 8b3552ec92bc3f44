/*
 * Wraps a JalvedorRepository and hands its ticket flow straight to callers through observeChanges,
 * with no filtering or mapping. The constructor rejects a null repository through the Kotlin
 * intrinsic check.
 */
package app.matchdetail;

import app.ticket3.TicketData;
import fortuna.core.jalvedor.domain.JalvedorRepository;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class JalvedorChangeObserver {

    /**
     * Held for the object's lifetime; each observeChanges call asks it again.
     */
    public final JalvedorRepository jalvedorRepository;

    public JalvedorChangeObserver(JalvedorRepository jalvedorRepository) {
        Intrinsics.checkNotNullParameter(jalvedorRepository, "jalvedorRepository");
        this.jalvedorRepository = jalvedorRepository;
    }

    /**
     * Same ticket flow as JalvedorStateObserver.observeState; nothing here narrows it down to
     * actual changes.
     */
    public final Flow<TicketData> observeChanges() {
        return this.jalvedorRepository.observeTicket();
    }
}
