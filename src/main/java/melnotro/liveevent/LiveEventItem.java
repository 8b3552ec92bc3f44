/*
 * Marker interface with no members; it only tags types as live event items.
 */
package melnotro.liveevent;

public interface LiveEventItem {
}
