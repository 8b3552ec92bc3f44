/*
 * Five payment types, with NONE first at ordinal zero.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum PaymentType {
    NONE,
    CASH,
    ACCOUNT,
    LOYALTY_POINTS,
    TOKEN
}
