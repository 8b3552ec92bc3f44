/*
 * Empty final class; all it offers comes from NumberConversions.
 */
package melnotro.placeholder;

public final class PlaceholderState extends NumberConversions {
}
