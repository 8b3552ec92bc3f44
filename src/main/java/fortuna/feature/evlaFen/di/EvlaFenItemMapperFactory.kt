/*
 * Supplies Koin with an EvlaFenItemMapper that needs no scope bindings, so both arguments are left
 * unused.
 */
package fortuna.feature.evlaFen.di

import melnotro.mapping.EvlaFenItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenItemMapperFactory : (Scope, ParametersHolder) -> EvlaFenItemMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenItemMapper {
        return EvlaFenItemMapper()
    }
}
