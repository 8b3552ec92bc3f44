/*
 * Builds a MatchDetailViewModel from two strings passed by the caller and nine dependencies that
 * the scope resolves by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchDetailViewModelFactory : (Scope, ParametersHolder) -> MatchDetailViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MatchDetailViewModel {
        // Both values are Strings and are read by position, so swapping id and initial tab at the
        // call site compiles and runs but gives the wrong result.
        val id = parametersHolder.component1<String>()
        val initialSelectedTab = parametersHolder.component2<String>()
        return MatchDetailViewModel(
            id,
            initialSelectedTab,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
