/*
 * Five eligibility levels, from OFFERED to NOT_ELIGIBLE in declaration order.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum EligibilityType {
    OFFERED,
    ELIGIBLE_CHOSEN,
    ELIGIBLE,
    ELIGIBLE_FORBIDDEN,
    NOT_ELIGIBLE
}
