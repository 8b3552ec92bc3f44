/*
 * Creates MatchDetailTabs on each call with the LocalisationService resolved from the passed Koin
 * scope, ignoring any supplied parameters.
 */
package cz.pelvalin.fortuna.di

import melnotro.localisation.LocalisationService
import app.matchdetail.MatchDetailTabs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchDetailTabsFactory : (Scope, ParametersHolder) -> MatchDetailTabs {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MatchDetailTabs = MatchDetailTabs(p1.get<LocalisationService>())
}
