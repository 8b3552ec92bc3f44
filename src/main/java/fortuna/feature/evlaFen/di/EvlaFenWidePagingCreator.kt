/*
 * Every call yields a new EvlaFenWidePagingFactory built with no constructor arguments and handed
 * back under the type Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.presenter.EvlaFenWidePagingFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenWidePagingCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenWidePagingFactory()
}
