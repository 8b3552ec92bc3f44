/*
 * Koin factory that builds a PrematchSportsRepositoryImpl and resolves its four positional
 * constructor arguments from the scope by type.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.PrematchSportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrematchSportsRepositoryFactory : Function2<Scope, ParametersHolder, PrematchSportsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PrematchSportsRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
