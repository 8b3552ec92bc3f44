/*
 * Two product shapes, so a value is either COMBINED or SINGLE.
 */
package fortuna.core.jalvedor.model.jalvedor;

public enum JalvedorProductType {
    COMBINED,
    SINGLE
}
