package fortuna.feature.evlaFen.data.search

import fortuna.feature.evlaFen.data.PaginationRepositoryImpl
import fortuna.feature.evlaFen.data.EvlaFenSearchUsersApi
import fortuna.feature.evlaFen.helpers.toPagedResult
import melnotro.paging.PagedDataFeed
import melnotro.paging.DataState
import melnotro.search.SearchUserResult
import melnotro.search2.SearchUserResultDto
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import melnotro.usersearch.SearchUsersRepository
import melnotro.paging.SearchUsersRequest

class SearchUsersRepositoryImpl(
    api: EvlaFenSearchUsersApi,
    private val searchConfiguration: EvlaFenPagingFactory,
) : SearchUsersRepository, DataState<SearchUsersRequest, List<SearchUserResult>> by PaginationRepositoryImpl<
    SearchUsersRequest,
    SearchUserResultDto,
    SearchUserResult,
    >(
            call = { args, page, limit, requestId ->
                if (args.searchValue.length >= 2) {
                    // Two characters is the cut-off: "ab" searches usernames from the page's first
                    // item (page times limit) with the feed's limit, while "a" or an empty query
                    // falls through to the leaderboard.
                    api.usernames(
                        startIndex = page * limit,
                        size = limit,
                        username = args.searchValue,
                    ).toPagedResult()
                } else {
                    // Short queries show the newest leaderboard users as a single, non-paged result
                    val leaderboardNewUsers = api.leaderboard(
                        size = 5,
                        page = 0,
                        maxOneWeek = true,
                    ).toPagedResult()

                    // Page and limit are ignored here, so every call returns the same first five
                    // leaderboard users.
                    DataState.Success(
                        pagingConfig = DataState.PagingConfig(requestId, hasPrevious = false, hasNext = false),
                        content = leaderboardNewUsers.content.map {
                            // Leaderboard entries become search DTOs so both branches share toUI;
                            // a null highlightIndexes yields no highlight ranges.
                            SearchUserResultDto(
                                username = it.username,
                                country = it.country?.name,
                                brand = it.brand.name,
                                highlightIndexes = null,
                                jalvedorCount = it.jalvedorCount,
                                userIps = it.creditedIps,
                            )
                        },
                    )
                }
            },
            mapper = {
                SearchUserResult(
                    requireNotNull(it.username),
                    it.userIps ?: 0,
                    it.jalvedorCount ?: 0,
                    it.highlightIndexes?.chunked(size = 2)
                        ?.mapNotNull { range ->
                            // Incomplete pairs are skipped
                            try {
                                // Pairs become inclusive ranges: [0, 2, 5, 7] gives 0..2 and 5..7;
                                // a trailing lone index, as in [0, 2, 5], throws on range[1] and
                                // is dropped.
                                range[0]..range[1]
                            } catch (e: Exception) {
                                null
                            }
                        } ?: emptyList(),
                )
            },
            pageSize = searchConfiguration.createDefaultPageConfig().pageSize(),
        )
