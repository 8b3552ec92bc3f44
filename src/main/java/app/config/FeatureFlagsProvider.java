package app.config;

import melnotro.d00.s;

/**
 * Supplies FeatureFlags through getData; init is a separate step.
 */
public interface FeatureFlagsProvider {
    s<FeatureFlags> getData();

    void init();
}
