package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.BranchOfficeRepository
import cz.pelvalin.fortuna.services.rest.service.BranchOfficeService
import melnotro.branchoffice2.RecordDao
import melnotro.branchoffice2.RecordStore
import melnotro.dispatch.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BranchOfficeRepositoryDefinition : (Scope, ParametersHolder) -> BranchOfficeRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): BranchOfficeRepository {
      // DispatcherProvider here is the melnotro.dispatch type, not melnotro.dispatch2. RecordDao and
      // RecordStore are separate bindings, matched to the constructor by position.
      return BranchOfficeRepository(
         scope.get<DispatcherProvider>(),
         scope.get<RecordDao>(),
         scope.get<RecordStore>(),
         scope.get<PersistentData>(),
         scope.get<BranchOfficeService>(),
      )
   }
}
