/*
 * Builds a BrandInfoViewModel for Koin. Its one constructor dependency is resolved by type from
 * the given scope, and any passed parameters are ignored.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.BrandInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BrandInfoViewModelDefinition : Function2<Scope, ParametersHolder, BrandInfoViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): BrandInfoViewModel =
        BrandInfoViewModel(
            scope.get(),
        )
}
