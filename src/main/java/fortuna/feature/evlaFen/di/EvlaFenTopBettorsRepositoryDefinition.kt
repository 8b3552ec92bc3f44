/*
 * Koin definition that answers SegmentationPagerSource requests with
 * EvlaFenTopBettorsRepositoryImpl, combining the EvlaFenApi with the wide paging factory, both
 * taken from the requesting scope.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import fortuna.feature.evlaFen.data.topBettors.EvlaFenTopBettorsRepositoryImpl
import melnotro.evlafen.presenter.EvlaFenWidePagingFactory
import melnotro.segmentation.SegmentationPagerSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The API comes from the "evlaFenApi" qualifier and paging from the wide paging factory.
 */
internal object EvlaFenTopBettorsRepositoryDefinition : Function2<Scope, ParametersHolder, SegmentationPagerSource> {
    /**
     * Uses the wide paging factory, whereas the ticket definitions take the tall one; swapping
     * them changes the paging setup this source gets.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentationPagerSource =
        EvlaFenTopBettorsRepositoryImpl(
            scope.get(EvlaFenApi::class, null, null),
            scope.get(EvlaFenWidePagingFactory::class, null, null),
        )
}
