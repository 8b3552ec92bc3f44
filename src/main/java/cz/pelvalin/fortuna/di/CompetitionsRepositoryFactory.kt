/*
 * Koin factory that provides a CompetitionsRepositoryImpl as the CompetitionRepository, built from
 * an IO dispatcher and the CMS service.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.CompetitionsRepositoryImpl
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.dispatch.DispatcherProvider
import melnotro.home.CompetitionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CompetitionsRepositoryFactory : Function2<Scope, ParametersHolder, CompetitionRepository> {
    /**
     * The DispatcherProvider type argument is required because .io is read off the result, so the
     * repository gets only that IO dispatcher.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CompetitionsRepositoryImpl(scope.get<DispatcherProvider>().io, scope.get<CmsService>())
}
