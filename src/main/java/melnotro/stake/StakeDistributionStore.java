package melnotro.stake;

import melnotro.d00.i;
import melnotro.d00.t;
import melnotro.r30.a_2;

import java.util.List;

import org.koin.core.Koin;

/**
 * Holds stake distribution entries together with a visibility flag.
 */
public final class StakeDistributionStore implements a_2 {
    /**
     * Starts true. hide sets it to false and show sets it back to true.
     */
    public boolean visible = true;
    public final i<List<StakeDistribution>> entries = t.a(null);

    public final void hide() {
        this.visible = false;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final i<List<StakeDistribution>> getEntries() {
        return this.entries;
    }

    public final void show() {
        this.visible = true;
    }

    @Override
    public Koin getKoin() {
        return a_2.a_3.a(this);
    }
}
