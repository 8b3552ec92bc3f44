package cz.pelvalin.fortuna.di

import melnotro.matchdetail.MatchDetailTabsBuilder
import melnotro.x30.a_2
import melnotro.y30.b
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MatchDetailTabsBuilderDefinition : Lambda<MatchDetailTabsBuilder>(2), Function2<Scope, a_2, MatchDetailTabsBuilder> {
    override fun invoke(scope: Scope, parameters: a_2): MatchDetailTabsBuilder {
        // The second argument needs a binding registered under the "feature_stake_split"
        // qualifier. The first is resolved by type alone.
        return MatchDetailTabsBuilder(
            scope.get(),
            scope.get(qualifier = b.b("feature_stake_split")),
        )
    }

    companion object {
        val instance = MatchDetailTabsBuilderDefinition()
    }
}
