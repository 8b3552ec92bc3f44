/*
 * Assembles an EvlaFenSegmentationTracker for Koin from four bindings resolved in the calling
 * scope in constructor order, and Koin throws if any one is missing.
 */
package fortuna.feature.evlaFen.di

import melnotro.presenter.EvlaFenEventTracker
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.usecases.CoroutineHandler
import melnotro.usecases.OddsFeedTrackingEventHandler
import evlafen.usecases.TopBetsSegmentationSource3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenSegmentationTrackerFactory : (Scope, ParametersHolder) -> EvlaFenSegmentationTracker {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenSegmentationTracker {
        // If TopBetsSegmentationSource3 is bound via TopBetsSegmentationSource3Factory, that
        // lookup also needs TopBetsListUseCase2 and its BetsSegmentationSource to resolve.
        return EvlaFenSegmentationTracker(scope.get<EvlaFenEventTracker>(), scope.get<OddsFeedTrackingEventHandler>(), scope.get<CoroutineHandler>(), scope.get<TopBetsSegmentationSource3>())
    }
}
