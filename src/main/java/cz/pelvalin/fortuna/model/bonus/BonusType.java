/*
 * Nine bonus kinds with no fields; four of them have RFB in their names.
 */
package cz.pelvalin.fortuna.model.bonus;

/**
 * All possible bonus types.
 */
public enum BonusType {
    DEPOSIT_BONUS, BONUS_MONEY, SIMPLE_RFB, COMPLEX_RFB, DIRECT_MONEY, RETAIL_BONUS, ODDS_MULTIPLIER,
    RFB, RFB_BONUS_WITH_DEPOSIT_STATE
}
