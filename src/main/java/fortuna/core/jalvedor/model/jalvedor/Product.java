package fortuna.core.jalvedor.model.jalvedor;

/**
 * Distinct from JalvedorProductType, which only says whether a slip is single or combined.
 */
public enum Product {
    PREMATCH,
    LIVE,
    IVG,
    NUMERIC
}
