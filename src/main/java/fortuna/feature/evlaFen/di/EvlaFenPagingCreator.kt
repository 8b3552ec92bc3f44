/*
 * Returns a fresh EvlaFenPagingFactory on each call, built without any dependencies from the scope
 * and typed as Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.presenter.EvlaFenPagingFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenPagingCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenPagingFactory()
}
