/*
 * Publishes the current FeatureFlags as a StateFlow, alongside an init entry point.
 */
package app.config;

import kotlinx.coroutines.flow.StateFlow;

public interface FeatureFlagsProvider {
    StateFlow<FeatureFlags> getData();

    void init();
}
