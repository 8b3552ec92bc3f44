/*
 * Each invocation constructs a new EvlaFenTallPagingFactory with no constructor arguments,
 * returned under the general type Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.presenter.EvlaFenTallPagingFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenTallPagingCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenTallPagingFactory()
}
