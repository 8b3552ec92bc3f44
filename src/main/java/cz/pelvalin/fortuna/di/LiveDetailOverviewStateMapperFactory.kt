/*
 * Creates a LiveDetailOverviewStateMapper from three dependencies resolved out of the scope by
 * type. Its return type is the mapper class itself, so callers need no cast.
 */
package cz.pelvalin.fortuna.di

import fortuna.feature.live.presentation.LiveDetailOverviewStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveDetailOverviewStateMapperFactory : (Scope, ParametersHolder) -> LiveDetailOverviewStateMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveDetailOverviewStateMapper {
        return LiveDetailOverviewStateMapper(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
