/*
 * Enumerates eleven sales channel constants, with no fields or behaviour beyond their order.
 */
package fortuna.core.jalvedor.model.navipro;

public enum SalesChannel {
    RETAIL,
    WEB_ONLINE,
    MOBILE_ONLINE,
    TOUCH_ONLINE,
    SMS,
    TELE,
    TV,
    ATM,
    MX_BRANCH,
    SSBT,
    SLOT;
}
