package fortuna.feature.evlaFen.data

import fortuna.feature.evlaFen.helpers.toPagedResult
import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.search2.JalvedorMapper2
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import melnotro.betslips.JalvedorRepository2
import melnotro.search2.EvlaFenConfigMapper
import melnotro.paging.DataState
import melnotro.evlafen.presenter.EvlaFenConfigLoader

/**
 * Paging is delegated to one PaginationRepositoryImpl built at construction, so betsPerPage is
 * read only once and later configuration changes do not alter the page size. Every request needs
 * fullySettled set, because checkNotNull throws IllegalStateException when it is null. The page
 * number is sent as count and the cursor as continuationToken.
 */
class BaseBetsListRepositoryImpl @JvmOverloads constructor(
    private val api: EvlaFenApi,
    private val configurationMapper: EvlaFenConfigMapper,
    private val loadConfiguration: EvlaFenConfigLoader,
    private val jalvedorMapper: JalvedorMapper2,
    private val pages: PaginationRepositoryImpl<JalvedorRequestOptions, *, Jalvedor> = PaginationRepositoryImpl(
        call = { options, page, size, cursor ->
            api.loadBetslips(
                settledOnly = checkNotNull(options.fullySettled),
                page = page,
                pageSize = size,
                orderBy = options.orderBy?.toData(),
                jalvedorType = options.jalvedorTypes?.map { it.toData() },
                sport = options.sportId,
                category = options.categoryId,
                tournament = options.tournamentId,
                userName = options.userName,
                placementTimeDto = options.placementFilter?.let(configurationMapper::toData),
                ending = options.ending?.map { it.toData() },
                totalOddsFrom = options.totalOddsFrom,
                totalOddsTo = options.totalOddsTo,
                legCountMin = options.legCountMin,
                legCountMax = options.legCountMax,
                // The option is read, but no maximum settlement is sent
                settlementPercMax = options.maximumSettlement.let { null },
                jalvedorState = options.jalvedorState?.toData(),
                uniqueUsers = options.uniqueUsers,
                firstRequestTime = cursor,
            ).toPagedResult()
        },
        mapper = jalvedorMapper::toDomain,
        pageSize = loadConfiguration.configuration.betsPerPage,
    ),
) : DataState<JalvedorRequestOptions, List<Jalvedor>> by pages, JalvedorRepository2 {

    /** Empties the loaded list (the arena repositories' clean). */
    fun clean() = pages.clean()
}
