/*
 * Builds a ChangeFavoriteMatchUseCase for Koin, taking its single constructor dependency from the
 * calling scope by the constructor parameter's type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class ChangeFavoriteMatchUseCaseDefinition : Lambda<ChangeFavoriteMatchUseCase>(2), Function2<Scope, ParametersHolder, ChangeFavoriteMatchUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeFavoriteMatchUseCase {
        return ChangeFavoriteMatchUseCase(
            scope.get()
        )
    }

    companion object {
        /**
         * One shared, stateless instance serves as the definition lambda, so registering it
         * creates no new object.
         */
        val instance = ChangeFavoriteMatchUseCaseDefinition()
    }
}
