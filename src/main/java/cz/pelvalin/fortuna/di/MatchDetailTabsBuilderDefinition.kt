/*
 * Constructs a MatchDetailTabsBuilder from two scope lookups: one unqualified lookup by type and
 * one under the named "feature_stake_split" qualifier.
 */
package cz.pelvalin.fortuna.di

import melnotro.matchdetail.MatchDetailTabsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MatchDetailTabsBuilderDefinition : Lambda<MatchDetailTabsBuilder>(2), Function2<Scope, ParametersHolder, MatchDetailTabsBuilder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchDetailTabsBuilder {
        // The arguments are positional, so their order must follow the constructor. The qualified
        // lookup throws if nothing is registered under that name.
        return MatchDetailTabsBuilder(
            scope.get(),
            scope.get(qualifier = named("feature_stake_split")),
        )
    }

    companion object {
        val instance = MatchDetailTabsBuilderDefinition()
    }
}
