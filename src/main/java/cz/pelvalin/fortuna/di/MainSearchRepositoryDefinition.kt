package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.MainSearchRepository
import cz.pelvalin.fortuna.services.rest.service.SearchService
import melnotro.branchoffice2.SearchHistoryDao
import melnotro.dispatch2.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainSearchRepositoryDefinition : (Scope, ParametersHolder) -> MainSearchRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): MainSearchRepository {
      // Uses the melnotro.dispatch2 DispatcherProvider, a distinct type from the melnotro.dispatch one
      // used elsewhere. Each needs its own binding.
      return MainSearchRepository(
         scope.get<DispatcherProvider>(),
         scope.get<SearchHistoryDao>(),
         scope.get<SearchService>(),
      )
   }
}
