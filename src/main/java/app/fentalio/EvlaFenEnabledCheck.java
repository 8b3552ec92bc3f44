/*
 * Answers the enabled condition by reading the isEnabled flag from a configuration source given at
 * construction.
 */
package app.fentalio;

import kotlin.jvm.internal.Intrinsics;

import app.jalvedor.settings.Condition;

import melnotro.search2.ConfigurationSource;

public final class EvlaFenEnabledCheck implements Condition {

    public final ConfigurationSource evlaFenConfigRepository;

    public EvlaFenEnabledCheck(ConfigurationSource evlaFenConfigurationRepository) {
        Intrinsics.checkNotNullParameter(evlaFenConfigurationRepository, "evlaFenConfigurationRepository");
        this.evlaFenConfigRepository = evlaFenConfigurationRepository;
    }

    @Override
    public boolean invoke() {
        // Calls load on every invocation and caches nothing, so each check reads the source
        // afresh.
        return evlaFenConfigRepository.load().isEnabled();
    }
}
