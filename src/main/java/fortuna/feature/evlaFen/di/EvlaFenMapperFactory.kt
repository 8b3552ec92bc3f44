package fortuna.feature.evlaFen.di

import melnotro.mapping.EvlaFenMapper
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object EvlaFenMapperFactory : (Scope, a_2) -> EvlaFenMapper {

    override fun invoke(scope: Scope, parameters: a_2): EvlaFenMapper {
        // The mapper has no dependencies. Each call of this factory builds a new mapper.
        return EvlaFenMapper()
    }
}
