/*
 * Hands out the TopBetsListUseCase that the Koin scope resolves as a TopBetsSegmentationSource, so
 * both types get whatever instance the scope gives for TopBetsListUseCase.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsListUseCase
import evlafen.usecases.TopBetsSegmentationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * TopBetsSegmentationSource is served by TopBetsListUseCase here; TopBetsSegmentationSource2 comes
 * from another class.
 */
internal object TopBetsSegmentationSourceFactory : Function2<Scope, ParametersHolder, TopBetsSegmentationSource> {
    /**
     * The parameters are unused, and the cast throws ClassCastException if the resolved use case
     * is not a TopBetsSegmentationSource.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = factory.get<TopBetsListUseCase>() as TopBetsSegmentationSource
}
