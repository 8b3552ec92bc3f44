package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsSegmentationListUseCase
import evlafen.usecases.TopBetsSegmentationSource2
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Serves TopBetsSegmentationSource2 through the TopBetsSegmentationListUseCase the scope returns;
 * the cast throws otherwise.
 */
internal object EvlaFenModuleFactory29 : Function2<Scope, a_2, TopBetsSegmentationSource2> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = factory.get<TopBetsSegmentationListUseCase>() as TopBetsSegmentationSource2
}
