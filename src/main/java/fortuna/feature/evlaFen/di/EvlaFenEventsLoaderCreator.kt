/*
 * Builds an EvlaFenEventsLoader, resolving its one constructor argument from the scope by type;
 * callers receive it as Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.presenter.EvlaFenEventsLoader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenEventsLoaderCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenEventsLoader(
        scope.get(),
    )
}
