/*
 * Supplies Koin with a new EvlaFenMapper that takes no dependencies, so neither scope nor
 * parameters are read.
 */
package fortuna.feature.evlaFen.di

import melnotro.mapping.EvlaFenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenMapperFactory : (Scope, ParametersHolder) -> EvlaFenMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenMapper {
        return EvlaFenMapper()
    }
}
