package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ChangeFavoriteMatchUseCase
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/**
 * Koin definition lambda. Each invoke builds a fresh ChangeFavoriteMatchUseCase.
 */
internal class ChangeFavoriteMatchUseCaseDefinition : Lambda<ChangeFavoriteMatchUseCase>(2), Function2<Scope, a_2, ChangeFavoriteMatchUseCase> {
    override fun invoke(scope: Scope, parameters: a_2): ChangeFavoriteMatchUseCase {
        // The dependency type is inferred from the constructor. Koin throws when that type is not
        // registered.
        return ChangeFavoriteMatchUseCase(
            scope.get()
        )
    }

    companion object {
        val instance = ChangeFavoriteMatchUseCaseDefinition()
    }
}
