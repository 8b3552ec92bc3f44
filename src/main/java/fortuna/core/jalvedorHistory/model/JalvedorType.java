/*
 * Twenty jalvedor kinds from NONE to SIX, several of them MAXI_LOTTERY variants, with no data
 * attached.
 */
package fortuna.core.jalvedorHistory.model;

public enum JalvedorType {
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
    GRAND,
    MAXI_LOTTERY_TROJKA,
    MAXI_LOTTERY_MELOUN,
    MAXI_LOTTERY_PRESTO,
    MAXI_LOTTERY_MICUDA,
    MELON,
    TRIPLE,
    SIX
}
