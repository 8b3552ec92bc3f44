package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import fortuna.feature.evlaFen.data.topBettors.EvlaFenTopBettorsRepositoryImpl
import melnotro.evlafen.presenter.EvlaFenWidePagingFactory
import melnotro.segmentation.SegmentationPagerSource
import melnotro.x30.a_2
import melnotro.y30.b
import org.koin.core.scope.Scope

/**
 * The API comes from the "evlaFenApi" qualifier and paging from the wide paging factory.
 */
internal object EvlaFenTopBettorsRepositoryDefinition : Function2<Scope, a_2, SegmentationPagerSource> {
    override fun invoke(scope: Scope, parameters: a_2): SegmentationPagerSource =
        EvlaFenTopBettorsRepositoryImpl(
            topBettorsApi = scope.g(EvlaFenApi::class, b("evlaFenApi"), null),
            pagingFactory = scope.g(EvlaFenWidePagingFactory::class, null, null),
        )
}
