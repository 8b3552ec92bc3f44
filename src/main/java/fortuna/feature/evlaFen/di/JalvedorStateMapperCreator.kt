/*
 * Builds a JalvedorStateMapper from ten dependencies, each resolved from the scope by its
 * parameter type.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorStateMapperCreator :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * brandRepository is named yet followed by a positional argument, which Kotlin accepts only if
     * it stays in its own position, here the ninth.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = JalvedorStateMapper(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        brandRepository = scope.get(),
        scope.get(),
    )
}
