/*
 * Builds the TopBetsSegmentationListUseCase that TopBetsSegmentationSource2Factory resolves and
 * casts, so both types trace back to this constructor call.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsSegmentationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBetsSegmentationListUseCaseFactory : Function2<Scope, ParametersHolder, TopBetsSegmentationListUseCase> {
    /**
     * Its one dependency comes from the scope by inferred type.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = TopBetsSegmentationListUseCase(
        factory.get()
    )
}
