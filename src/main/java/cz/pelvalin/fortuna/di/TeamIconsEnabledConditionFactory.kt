/*
 * Creates a TeamIconsEnabledCondition per call, handing it the FeatureFlagsProvider resolved from
 * the Koin scope, and never consults the parameters holder.
 */
package cz.pelvalin.fortuna.di

import melnotro.config2.TeamIconsEnabledCondition
import app.config.FeatureFlagsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeamIconsEnabledConditionFactory : (Scope, ParametersHolder) -> TeamIconsEnabledCondition {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TeamIconsEnabledCondition = TeamIconsEnabledCondition(p1.get<FeatureFlagsProvider>())
}
