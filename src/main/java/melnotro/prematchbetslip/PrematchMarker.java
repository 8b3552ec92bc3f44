/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package melnotro.prematchbetslip;

public interface PrematchMarker {
}
