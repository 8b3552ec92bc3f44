package app.dorbezo;

import melnotro.matchpreview2.MatchPreviewState;
import melnotro.overunder.DorbeZo;

/**
 * MatchPreviewState extended with an DorbeZo, exposed read-only through a getter.
 */
public final class DorbeZoState extends MatchPreviewState {
    public static final int $stable = 8;
    private DorbeZo dorbeZo;

    public final DorbeZo getDorbeZo() {
        return this.dorbeZo;
    }
}
