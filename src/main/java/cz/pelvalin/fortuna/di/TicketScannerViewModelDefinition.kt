/*
 * Koin factory that returns a fresh TicketScannerViewModel with no dependencies; neither the scope
 * nor the parameters are consulted.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TicketScannerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketScannerViewModelDefinition : Function2<Scope, ParametersHolder, TicketScannerViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): TicketScannerViewModel =
        TicketScannerViewModel()
}
