/*
 * Returns a new StateSourceImpl each time this function is invoked, without reading the scope or
 * the parameters.
 */
package cz.pelvalin.fortuna.di

import app.home.StateSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateSourceFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        StateSourceImpl()
}
