package fortuna.feature.evlaFen.data.topBettors

import fortuna.feature.evlaFen.data.PaginationRepositoryImpl
import fortuna.feature.evlaFen.data.EvlaFenApi
import fortuna.feature.evlaFen.helpers.toPagedResult
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import melnotro.paging.DataState as PaginationRepository
import melnotro.search.TopBettor
import melnotro.segmentation.SegmentationPagerSource
import melnotro.segmentation.toDomain
import melnotro.evlafen.presenter.EvlaFenWidePagingFactory

/**
 * Pagination is delegated to PaginationRepositoryImpl. Only userName and timeSpan come from the
 * request, and the two other filters are always sent as null. The page list is built once, when
 * the delegate is created at construction.
 */
class EvlaFenTopBettorsRepositoryImpl(
    private val api: EvlaFenApi,
    private val topBettorsConfiguration: EvlaFenWidePagingFactory,
) : SegmentationPagerSource,
    PaginationRepository<JalvedorRequestOptions, List<TopBettor>> by PaginationRepositoryImpl(
        call = { request, page, pageSize, timeZone ->
            api.loadTopBettors(
                null,
                request.timeSpan,
                null,
                request.userName,
                page,
                pageSize,
                timeZone,
            ).toPagedResult()
        },
        mapper = { it.toDomain() },
        pageSize = topBettorsConfiguration.createWidePageConfig().pages,
    )
