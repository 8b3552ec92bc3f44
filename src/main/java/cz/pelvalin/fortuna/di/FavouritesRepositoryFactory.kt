/*
 * Provides one FavouritesRepository per qualifier. It is built with a dependency that Koin
 * resolves from the scope by type inference, then stored in serviceCache for reuse.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.FavouritesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavouritesRepositoryFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, FavouritesRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavouritesRepository {
        val internalIdentifier = "${FavouritesRepository::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // scope.get() is called only on a cache miss, so the dependency is resolved once per
            // key.
            return serviceCache[internalIdentifier] as? FavouritesRepository ?: FavouritesRepository(scope.get())
                .also { serviceCache[internalIdentifier] = it }
        }
    }
}
