/*
 * Gives Koin a segmentation list built on the segmentation repository resolved from the scope. The
 * call's parameters are not read, and every call constructs a new list.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenSegmentationList
import melnotro.evlafen2.EvlaFenSegmentationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenSegmentationListFactory : (Scope, ParametersHolder) -> EvlaFenSegmentationList {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        EvlaFenSegmentationList(scope.get<EvlaFenSegmentationRepository>())
}
