package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenSegmentationObserver
import melnotro.evlafen2.EvlaFenSegmentationRepository
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The repository is scoped, so every observer built in one scope shares the same instance.
 */
internal object EvlaFenSegmentationObserverDefinition : Function2<Scope, a_2, EvlaFenSegmentationObserver> {
    override fun invoke(scope: Scope, parameters: a_2): EvlaFenSegmentationObserver =
        EvlaFenSegmentationObserver(
            segmentationRepository = scope.g(EvlaFenSegmentationRepository::class, null, null),
        )
}
