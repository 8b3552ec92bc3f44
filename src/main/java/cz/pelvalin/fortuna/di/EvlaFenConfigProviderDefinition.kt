/*
 * Creates the ConfigurationSource as an EvlaFenConfigProvider over the globally held
 * configuration, the EvlaFenConfigMapper and the FeatureFlagsProvider. Because it is registered as
 * a single, it captures that configuration once.
 */
package cz.pelvalin.fortuna.di

import app.config.FeatureFlagsProvider
import app.cms.chat.ConfigurationHolder
import app.cms.chat.EvlaFenConfigProvider
import melnotro.search2.ConfigurationSource
import melnotro.search2.EvlaFenConfigMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenConfigProviderDefinition : (Scope, ParametersHolder) -> ConfigurationSource {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfigurationSource {
        // Throws IllegalStateException if ConfigurationHolder has no configuration yet, so this
        // must not be first resolved before the configuration is loaded.
        val configuration = checkNotNull(ConfigurationHolder.getConfiguration())
        return EvlaFenConfigProvider(
            configuration,
            scope.get<EvlaFenConfigMapper>(),
            scope.get<FeatureFlagsProvider>(),
        )
    }
}
