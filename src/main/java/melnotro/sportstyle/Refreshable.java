/*
 * Declares a single argument-free refresh action for implementers to run on demand.
 */
package melnotro.sportstyle;

public interface Refreshable {
    void refresh();
}
