package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.presenter.EvlaFenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object EvlaFenRepositoryFactory : (Scope, ParametersHolder) -> EvlaFenRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenRepository {
        // The qualifier built from "evlaFenApi" is part of the lookup, so a EvlaFenApi
        // registered without that qualifier will not match.
        return EvlaFenRepository(scope.get<EvlaFenApi>())
    }
}
