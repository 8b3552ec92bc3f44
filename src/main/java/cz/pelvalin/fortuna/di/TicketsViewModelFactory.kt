/*
 * Supplies Koin with a TicketsViewModel factory whose only constructor argument is resolved from
 * the scope by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketsViewModelFactory : (Scope, ParametersHolder) -> TicketsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TicketsViewModel {
        return TicketsViewModel(
            scope.get(),
        )
    }
}
