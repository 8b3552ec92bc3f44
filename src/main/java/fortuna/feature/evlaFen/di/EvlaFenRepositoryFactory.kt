package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import melnotro.presenter.EvlaFenRepository
import melnotro.x30.a_2
import melnotro.y30.b
import org.koin.core.scope.Scope

internal object EvlaFenRepositoryFactory : (Scope, a_2) -> EvlaFenRepository {

    override fun invoke(scope: Scope, parameters: a_2): EvlaFenRepository {
        // The qualifier built from "evlaFenApi" is part of the lookup, so a EvlaFenApi
        // registered without that qualifier will not match.
        return EvlaFenRepository(scope.get<EvlaFenApi>(b.b("evlaFenApi")))
    }
}
