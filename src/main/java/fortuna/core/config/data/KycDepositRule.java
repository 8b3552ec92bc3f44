/*
 * Two deposit rule values, ZERO and POSITIVE, with no further data.
 */
package fortuna.core.config.data;

public enum KycDepositRule {ZERO, POSITIVE}
