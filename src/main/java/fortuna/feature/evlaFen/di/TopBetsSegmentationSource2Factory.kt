/*
 * Serves TopBetsSegmentationSource2 by resolving TopBetsSegmentationListUseCase from the scope and
 * casting it, without creating an object of its own.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.TopBetsSegmentationListUseCase
import evlafen.usecases.TopBetsSegmentationSource2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBetsSegmentationSource2Factory : Function2<Scope, ParametersHolder, TopBetsSegmentationSource2> {
    /**
     * The cast throws ClassCastException at resolution time if the resolved object does not
     * implement TopBetsSegmentationSource2.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = factory.get<TopBetsSegmentationListUseCase>() as TopBetsSegmentationSource2
}
