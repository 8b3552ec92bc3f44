/*
 * Fourteen station kinds, with UNKNOWN first at ordinal zero.
 */
package fortuna.core.jalvedor.model;

public enum StationKind {
    UNKNOWN,
    BRANCH,
    INET,
    MOBILE,
    TOUCH,
    SMS,
    TELE,
    TV,
    ATM,
    MAXI,
    MX_BRANCH,
    MX_ATM,
    SSBT,
    SLOT
}
