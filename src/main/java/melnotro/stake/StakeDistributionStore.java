/*
 * Mutable holder for a visibility flag and a state flow of stake distribution entries. Both are
 * public fields, so callers can change them directly as well as through show and hide.
 */
package melnotro.stake;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.koin.core.component.KoinComponent;

import java.util.List;

import org.koin.core.Koin;

public final class StakeDistributionStore implements KoinComponent {
    public boolean visible = true;
    /**
     * Starts as null, meaning no list has been set. A null value is distinct from an empty list.
     */
    public final MutableStateFlow<List<StakeDistribution>> entries = StateFlowKt.MutableStateFlow(null);

    public final void hide() {
        this.visible = false;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final MutableStateFlow<List<StakeDistribution>> getEntries() {
        return this.entries;
    }

    public final void show() {
        this.visible = true;
    }

    /**
     * Uses the interface's default implementation to return the Koin instance.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
