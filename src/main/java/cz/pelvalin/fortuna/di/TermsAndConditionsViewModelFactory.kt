/*
 * Builds a TermsAndConditionsViewModel from three scope-resolved dependencies and a
 * caller-supplied betlist id.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.TermsAndConditionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TermsAndConditionsViewModelFactory : (Scope, ParametersHolder) -> TermsAndConditionsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TermsAndConditionsViewModel {
        val betlistId = parametersHolder.component1<String>()
        // The betlist id fills the last constructor slot, after the three scope-resolved
        // dependencies.
        return TermsAndConditionsViewModel(scope.get(), scope.get(), scope.get(), betlistId)
    }
}
