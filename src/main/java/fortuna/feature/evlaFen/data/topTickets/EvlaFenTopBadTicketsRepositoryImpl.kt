package fortuna.feature.evlaFen.data.topTickets

import fortuna.core.generated.api.JalvedorControllerApi
import fortuna.feature.evlaFen.data.PaginationRepositoryImpl
import fortuna.feature.evlaFen.data.EvlaFenApi
import fortuna.feature.evlaFen.helpers.toPagedResult
import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.paging.DataState as PaginationRepository
import melnotro.search2.JalvedorMapper2
import melnotro.evlafen.presenter.EvlaFenTallPagingFactory
import melnotro.toptickets.TopBadTicketsRepository
import melnotro.toptickets.TopTicketsRequestOptions
import retrofit2.Response

/**
 * Serves lost betslips for the request's timeSpan, country and language. The page, page size and
 * time zone passed in by the pager are ignored. A null results list becomes an empty list, and the
 * cursor is always null. The tall page config is read once, at construction.
 */
class EvlaFenTopBadTicketsRepositoryImpl(
    private val api: JalvedorControllerApi,
    private val topTicketsConfigurationUseCase: EvlaFenTallPagingFactory,
    private val jalvedorDTOMapper: JalvedorMapper2,
) : TopBadTicketsRepository,
    PaginationRepository<TopTicketsRequestOptions, List<Jalvedor>> by PaginationRepositoryImpl(
        // Not paged: the whole result is wrapped as a single page.
        initApiCall = { request, _, _, _ ->
            Response.success(
                EvlaFenApi.PagedResponse(
                    pageInfo = EvlaFenApi.PageInfo(false, false),
                    cursor = null,
                    data = api.getTopLostBetslips(
                        request.timeSpan,
                        request.country,
                        request.language,
                    ).results.orEmpty()
                ),
            ).toPagedResult()
        },
        mapper = jalvedorDTOMapper::toDomain,
        pages = topTicketsConfigurationUseCase.createTallPageConfig().pages,
    )
