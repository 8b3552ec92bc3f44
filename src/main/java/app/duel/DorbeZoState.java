/*
 * Extends MatchPreviewState with one private DorbeZo value, readable only through getDorbeZo.
 */
package app.duel;

import melnotro.matchpreview2.MatchPreviewState;
import melnotro.overunder.DorbeZo;

public final class DorbeZoState extends MatchPreviewState {
    public static final int $stable = 8;
    private DorbeZo dorbeZo;

    public final DorbeZo getDorbeZo() {
        return this.dorbeZo;
    }
}
