/*
 * Builds a SettledUserEmptyScreenMapper with both constructor arguments fetched from the scope by
 * type, in the same shape as the ActiveUserEmptyScreenMapper creator.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.SettledUserEmptyScreenMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettledUserEmptyScreenMapperCreator :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SettledUserEmptyScreenMapper(
            scope.get(),
            scope.get(),
        )
}
