package melnotro.duel2;

import melnotro.matchpreview2.MatchPreviewState;
import melnotro.overunder.DorbeZo;

/**
 * Preview state that carries an DorbeZo, which may be null.
 */
public final class DorbeZoMatch extends MatchPreviewState {
    public static final int $stable = 8;
    private DorbeZo dorbeZo;

    public final DorbeZo getDorbeZo() {
        return this.dorbeZo;
    }
}
