/*
 * Koin factory that assembles a UserRepository from ten dependencies resolved from the scope, plus
 * the ConfigurationHolder object passed directly as its config manager.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.UserRepository
import app.cms.chat.ConfigurationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepository> {
    /**
     * nicknameTrackingEnabled reuses the named gms binding that also picks the review launcher,
     * while isUsingNewApi is resolved by type alone, with no qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserRepository(
            persistentData = scope.get(),
            clientService = scope.get(),
            security = scope.get(),
            context = scope.get(),
            translations = scope.get(),
            nicknameTrackingEnabled = scope.get(named("gms")),
            requestMarketingBannerList = scope.get(),
            configManager = ConfigurationHolder,
            isUsingNewApi = scope.get(),
            persistedDataProvider = scope.get(),
            loginMutexService = scope.get(),
        )
}
