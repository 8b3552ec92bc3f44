/*
 * Builds an EvlaFenSegmentationObserver around the EvlaFenSegmentationRepository found in the
 * requesting scope.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenSegmentationObserver
import melnotro.evlafen2.EvlaFenSegmentationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenSegmentationObserverDefinition : Function2<Scope, ParametersHolder, EvlaFenSegmentationObserver> {
    /**
     * Registered as a factory, so each request gets a new observer, all wrapping the one scoped
     * repository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenSegmentationObserver =
        EvlaFenSegmentationObserver(
            scope.get(EvlaFenSegmentationRepository::class, null, null),
        )
}
