package fortuna.feature.jalvedor.presentation;

/**
 * Whether jalvedor legs are shown expanded or collapsed.
 */
public enum LegVisibilityMode {
    EXPANDED,
    COLLAPSED
}
