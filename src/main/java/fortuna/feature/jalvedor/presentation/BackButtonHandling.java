package fortuna.feature.jalvedor.presentation;

/**
 * Ways a back press on the jalvedor can be handled; three values in all.
 */
public enum BackButtonHandling {
    DEFAULT,
    DENY,
    NAVIGATE_BACK
}
