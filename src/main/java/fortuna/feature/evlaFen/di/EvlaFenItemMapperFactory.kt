package fortuna.feature.evlaFen.di

import melnotro.mapping.EvlaFenItemMapper
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object EvlaFenItemMapperFactory : (Scope, a_2) -> EvlaFenItemMapper {

    override fun invoke(scope: Scope, parameters: a_2): EvlaFenItemMapper {
        // The mapper has no dependencies. Each call of this factory builds a new mapper.
        return EvlaFenItemMapper()
    }
}
