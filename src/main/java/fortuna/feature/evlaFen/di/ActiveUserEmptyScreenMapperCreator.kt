/*
 * Builds an ActiveUserEmptyScreenMapper in the shape of a Koin definition, resolving both
 * constructor arguments from the given scope by their parameter types.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.ActiveUserEmptyScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActiveUserEmptyScreenMapperCreator :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ActiveUserEmptyScreenMapper(
            scope.get(),
            scope.get(),
        )
}
