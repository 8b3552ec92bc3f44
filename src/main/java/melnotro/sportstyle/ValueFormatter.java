/*
 * Turns a double into display text and leaves the formatting rule to implementers.
 */
package melnotro.sportstyle;

public interface ValueFormatter {
    String format(double value);
}
