package fortuna.core.jalvedor.model.jalvedor;

/**
 * EXPERT also appears in JalvedorType. They are distinct types and are not interchangeable.
 */
public enum MarketCategory {
    STANDARD,
    AFAVPLUS,
    HFAVPLUS,
    EXPERT,
    TERNO,
    FAVORIT,
    AUTOWINNING,
    JOINED,
    MATCH
}
