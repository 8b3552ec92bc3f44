/*
 * Enumerates fifteen ticket type constants, with NONE first so it takes ordinal zero.
 */
package fortuna.core.jalvedor.model.navipro;

public enum SsbtTicketType {
    NONE,
    SOLO,
    AKO,
    EXPERT,
    GROUP_COMBI,
    LEG_COMBI,
    FALC,
    LUCKY_LOSER,
    PROFI,
    GOAL_LINE,
    TOTALIZER,
    MAXI_LOTTERY,
    MELON,
    TRIPLE,
    SIX;
}
