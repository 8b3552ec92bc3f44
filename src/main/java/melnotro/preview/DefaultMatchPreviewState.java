/*
 * Concrete final subclass of MatchPreviewState that adds no state or behaviour.
 */
package melnotro.preview;

import melnotro.matchpreview2.MatchPreviewState;

public final class DefaultMatchPreviewState extends MatchPreviewState {
}
