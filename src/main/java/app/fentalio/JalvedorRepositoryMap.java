/*
 * Holds a map from TicketKind to JalvedorRepository and returns it through getRepositories.
 */
package app.fentalio;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import fortuna.core.ticket.data.TicketKind;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Wrapper for jalvedor repositories map.
 */
public final class JalvedorRepositoryMap {
    public final Map<TicketKind, JalvedorRepository> repositoriesByTicketKind;

    public JalvedorRepositoryMap(Map<TicketKind, ? extends JalvedorRepository> repositories) {
        Intrinsics.checkNotNullParameter(repositories, "repositories");
        // The unchecked cast only drops the wildcard type. The map is kept by reference, so later
        // changes the caller makes to it show through here.
        this.repositoriesByTicketKind = (Map<TicketKind, JalvedorRepository>) repositories;
    }

    public final Map<TicketKind, JalvedorRepository> getRepositories() {
        return this.repositoriesByTicketKind;
    }
}
