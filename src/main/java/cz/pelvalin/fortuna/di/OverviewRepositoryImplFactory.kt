/*
 * Constructs an OverviewRepositoryImpl2 from seven positional arguments, each resolved from the
 * scope. Because the arguments are unnamed, reordering that constructor's parameters changes which
 * type each get requests.
 */
package cz.pelvalin.fortuna.di

import app.home.OverviewRepositoryImpl2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OverviewRepositoryImplFactory : (Scope, ParametersHolder) -> Any {

    @Suppress("LongParameterList")
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = OverviewRepositoryImpl2(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
