/*
 * Exposes the repository's stream of loaded betslip lists as a Flow and does no loading of its
 * own.
 */
package melnotro.betslips;

import fortuna.feature.evlaFen.model.Jalvedor;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import melnotro.paging.DataState;

import java.util.List;

public abstract class JalvedorFlow {

    public final JalvedorRepository2 repository;

    public JalvedorFlow(JalvedorRepository2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<DataState.Loaded<? extends List<Jalvedor>>> observeBetslips() {
        // The cast through raw Flow only relabels the stream's static type; no element is
        // converted or filtered.
        return (Flow<DataState.Loaded<? extends List<Jalvedor>>>) (Flow) this.repository.observe();
    }

    /**
     * The list view models observe the betslips through this call, as a function reference.
     */
    @SuppressWarnings("unchecked")
    public final Flow<DataState.Loaded<List<Jalvedor>>> invoke() {
        // Returns the same stream as observeBetslips, with the wildcard dropped from the list type
        // by one more cast.
        return (Flow<DataState.Loaded<List<Jalvedor>>>) (Flow) observeBetslips();
    }
}
