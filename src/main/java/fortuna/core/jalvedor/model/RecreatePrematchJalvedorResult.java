/*
 * A single-constant result type, so its only value is JALVEDOR_RECREATED.
 */
package fortuna.core.jalvedor.model;

public enum RecreatePrematchJalvedorResult {
    JALVEDOR_RECREATED
}
