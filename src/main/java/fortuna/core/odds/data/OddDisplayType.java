/*
 * Lists the four states an odd can show: OPEN, WINNING, LOSING and VOIDED.
 */
package fortuna.core.odds.data;

public enum OddDisplayType {
    OPEN, WINNING, LOSING, VOIDED
}
