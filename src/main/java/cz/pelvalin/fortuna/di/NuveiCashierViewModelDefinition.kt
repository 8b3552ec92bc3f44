/*
 * Koin factory for NuveiCashierViewModel. Its three constructor arguments are each resolved by
 * type from the scope, and passed parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.NuveiCashierViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NuveiCashierViewModelDefinition : Function2<Scope, ParametersHolder, NuveiCashierViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): NuveiCashierViewModel =
        NuveiCashierViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
