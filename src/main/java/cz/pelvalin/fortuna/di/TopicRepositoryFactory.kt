/*
 * Koin factory that builds a TopicRepository from three dependencies, each resolved from the scope
 * by its constructor parameter type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.TopicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopicRepositoryFactory : Function2<Scope, ParametersHolder, TopicRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TopicRepository =
        TopicRepository(scope.get(), scope.get(), scope.get())
}
