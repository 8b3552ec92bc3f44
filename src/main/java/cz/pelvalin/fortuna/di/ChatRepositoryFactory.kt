/*
 * Builds a ChatRepositoryImpl by pulling each constructor argument from the Koin scope passed to
 * invoke, in the order the constructor lists them. Unlike the API factories in this package it
 * keeps no cache, so every invocation yields a new repository.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.ChatRepositoryImpl
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.GmCmsService
import melnotro.dispatch.AvailabilityChecker
import melnotro.userstate.BooleanFlowSupplier
import org.koin.core.parameter.ParametersHolder
import app.config.FeatureFlagsProvider
import org.koin.core.scope.Scope

class ChatRepositoryFactory : (Scope, ParametersHolder) -> ChatRepositoryImpl {
    /**
     * Each scope.get throws if Koin has no matching definition, so the repository is created only
     * when all eight lookups resolve.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder) =
        ChatRepositoryImpl(
            scope.get<FeatureFlagsProvider>(),
            scope.get<UserRepository>(),
            scope.get<ClientService>(),
            scope.get<GmCmsService>(),
            scope.get<PersistentData>(),
            scope.get<FeatureFlagsProvider>(),
            scope.get<BooleanFlowSupplier>(),
            scope.get<AvailabilityChecker>(),
        )
}
