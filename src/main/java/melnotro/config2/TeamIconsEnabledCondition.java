/*
 * Reports whether team icons are enabled by reading the provider's current feature flags on each
 * call. Nothing is cached, so a change in the provider's data shows up on the next invoke.
 */
package melnotro.config2;

import app.config.FeatureFlags;
import app.config.FeatureFlagsProvider;
import melnotro.icon.FlagSupplier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns whether the {@link FeatureFlags#isTeamIconsEnabled()} flag is on.
 */
public final class TeamIconsEnabledCondition implements FlagSupplier {
    private final FeatureFlagsProvider repository;

    public TeamIconsEnabledCondition(FeatureFlagsProvider repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public boolean invoke() {
        // The cast expects the provider's current value to be a FeatureFlags object. A value of
        // any other type throws ClassCastException, and a null value throws NullPointerException.
        return ((FeatureFlags) this.repository.getData().getValue()).isTeamIconsEnabled();
    }
}
