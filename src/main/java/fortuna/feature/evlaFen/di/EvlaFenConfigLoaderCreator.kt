/*
 * Builds an EvlaFenConfigLoader with its single dependency taken from the Koin scope; the declared
 * return type is Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.presenter.EvlaFenConfigLoader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenConfigLoaderCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenConfigLoader(
        scope.get(),
    )
}
