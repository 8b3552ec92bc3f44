/*
 * Receives the new snap position, which may be -1 when nothing can be snapped.
 */
package melnotro.snap;

public interface SnapPositionListener {
    void onSnapPositionChanged(int position);
}
