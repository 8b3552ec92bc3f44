/*
 * Generic holder for a match preview with payload type T, read through getPreview.
 */
package melnotro.matchpreview2;

import melnotro.preview.MatchPreview;

public class PreviewState<T> {
  public static final int $stable = 8;
  private MatchPreview<T> preview;

  public final MatchPreview<T> getPreview() {
    return preview;
  }
}
