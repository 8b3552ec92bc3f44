/*
 * Builds a StakeSplitViewModel from eleven scope-resolved dependencies and ignores the call-site
 * parameters. Two of them, the fifth and the ninth, are requested with TicketKind.MAIN as a
 * parameter, so both are bound to the main ticket rather than another ticket kind.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.fragments.prematch.StakeSplitViewModel
import fortuna.core.ticket.data.TicketKind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object StakeSplitViewModelFactory: (Scope, ParametersHolder) -> StakeSplitViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): StakeSplitViewModel {
        return StakeSplitViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get { parametersOf(TicketKind.MAIN) },
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get { parametersOf(TicketKind.MAIN) },
            scope.get(),
            scope.get(),
        )
    }
}
