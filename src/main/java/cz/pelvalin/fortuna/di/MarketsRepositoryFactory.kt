/*
 * Builds a MarketsRepository from a String the caller passes, not from the scope.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MarketsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MarketsRepositoryFactory : Function2<Scope, ParametersHolder, MarketsRepository> {
    /**
     * elementAt(0, String::class) reads the first injection parameter, and Koin throws if the
     * caller passed none.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = MarketsRepository(p2.elementAt(0, String::class))

    companion object {
        val instance = MarketsRepositoryFactory()
    }
}
