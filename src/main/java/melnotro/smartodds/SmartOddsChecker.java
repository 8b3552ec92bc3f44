/*
 * Reads the smart-odds flag from the provider's current FeatureFlags value on every call. Nothing
 * is cached, so each call sees whatever value the provider holds at that moment.
 */
package melnotro.smartodds;

import app.config.FeatureFlags;
import app.config.FeatureFlagsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SmartOddsChecker {
    public final FeatureFlagsProvider remoteConfigRepository;

    public SmartOddsChecker(FeatureFlagsProvider remoteConfigRepository) {
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.remoteConfigRepository = remoteConfigRepository;
    }
    public final boolean isSmartOddsEnabled() {
        return ((FeatureFlags) remoteConfigRepository.getData().getValue()).isSmartOddsEnabled();
    }
}
