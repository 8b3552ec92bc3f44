/*
 * Produces a VersionLoader with no dependencies, creating a fresh instance on every invocation and
 * ignoring both arguments.
 */
package cz.pelvalin.fortuna.di

import app.home.VersionLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VersionLoaderFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = VersionLoader()
}
