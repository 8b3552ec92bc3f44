/*
 * Koin factory that provides MatchDetailRepositoryImpl as the ContentRepository and resolves its
 * three constructor arguments by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MatchDetailRepositoryImpl
import app.home.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchDetailRepositoryFactory : Function2<Scope, ParametersHolder, ContentRepository> {
    /**
     * Each positional get takes its type from the matching constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRepository =
        MatchDetailRepositoryImpl(scope.get(), scope.get(), scope.get())
}
