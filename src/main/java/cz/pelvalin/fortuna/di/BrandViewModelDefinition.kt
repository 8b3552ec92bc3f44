/*
 * Koin factory that creates a BrandViewModel from one dependency looked up by type in the scope;
 * the parameters holder is not read.
 */
package cz.pelvalin.fortuna.di

import melnotro.viewmodel.BrandViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BrandViewModelDefinition : Function2<Scope, ParametersHolder, BrandViewModel> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): BrandViewModel {
        return BrandViewModel(scope.get())
    }
}
