/*
 * Wraps the scope's segmentation source wrapper in a new adapter each time Koin asks for one. The
 * parameters argument is never read.
 */
package fortuna.feature.evlaFen.di

import melnotro.segmentation.SegmentationSourceAdapter
import melnotro.segmentation.SegmentationSourceWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SegmentationSourceAdapterFactory :
    (Scope, ParametersHolder) -> SegmentationSourceAdapter {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SegmentationSourceAdapter(scope.get<SegmentationSourceWrapper>())
}
