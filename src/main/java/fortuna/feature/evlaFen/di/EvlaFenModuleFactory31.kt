package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsListUseCase
import evlafen.usecases.TopBetsSegmentationSource
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * TopBetsSegmentationSource is served by TopBetsListUseCase here; TopBetsSegmentationSource2 comes
 * from another class.
 */
internal object EvlaFenModuleFactory31 : Function2<Scope, a_2, TopBetsSegmentationSource> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = factory.get<TopBetsListUseCase>() as TopBetsSegmentationSource
}
