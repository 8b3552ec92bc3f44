/*
 * Wraps a single scope-resolved dependency in a new RepositoryWrapper, with the requested type
 * inferred from the constructor.
 */
package cz.pelvalin.fortuna.di

import app.home.RepositoryWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryWrapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = RepositoryWrapper(
        scope.get(),
    )
}
