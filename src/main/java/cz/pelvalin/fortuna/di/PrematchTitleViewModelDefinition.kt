/*
 * Koin definition for PrematchTitleViewModel that pulls two dependencies from the scope, each
 * matched by its constructor parameter type, and reads no parameters.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.PrematchTitleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrematchTitleViewModelDefinition : Function2<Scope, ParametersHolder, PrematchTitleViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): PrematchTitleViewModel {
        return PrematchTitleViewModel(
            scope.get(),
            scope.get(),
        )
    }
}
