/*
 * Builds a ready-made successful Retrofit Response of search results from the configuration's
 * suggested markets, without sending any request. Each SuggestedMarket becomes one SearchResultDto
 * in the same order, with its type mapped to a SearchTypeDto and its kind fixed to PREMATCH. The
 * list is wrapped in a single PagedResponse.
 */
package melnotro.evlafen.presenter;

import fortuna.feature.evlaFen.data.SearchEventKindDto;
import fortuna.feature.evlaFen.data.SearchTypeDto;
import fortuna.feature.evlaFen.data.EvlaFenApi;
import fortuna.feature.evlaFen.model.EvlaFenConfiguration;



import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.SearchResultDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.Response;

public final class EvlaFenEventsLoader {

    public final EvlaFenConfigLoader loader;

    public EvlaFenEventsLoader(EvlaFenConfigLoader loadEvlaFenConfiguration) {
        Intrinsics.checkNotNullParameter(loadEvlaFenConfiguration, "loadEvlaFenConfiguration");
        this.loader = loadEvlaFenConfiguration;
    }

    public final Response<EvlaFenApi.PagedResponse<List<SearchResultDto>>> loadSearchEvents() {
        Iterable iterable = this.loader.getConfiguration().getSuggestedMarkets();
        // The list is presized to the iterable's size when it is a Collection, otherwise to 10.
        // This only affects the starting capacity.
        Collection collection = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            EvlaFenConfiguration.SuggestedMarket suggestedMarket = (EvlaFenConfiguration.SuggestedMarket) element;
            Integer marketId = suggestedMarket.getMarketId();
            SearchTypeDto searchTypeDto;
            // COMPETITION has no SearchTypeDto counterpart and yields a null type. Any type not
            // listed throws NoWhenBranchMatchedException.
            switch (suggestedMarket.getType()) {
                case SPORT:
                    searchTypeDto = SearchTypeDto.SPORT;
                    break;
                case CATEGORY:
                    searchTypeDto = SearchTypeDto.CATEGORY;
                    break;
                case TOURNAMENT:
                    searchTypeDto = SearchTypeDto.TOURNAMENT;
                    break;
                case COMPETITION:
                    searchTypeDto = null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The market value fills two constructor positions and the icon one, and the last
            // argument is an empty list. A null marketId is passed through unchanged.
            collection.add(
                new SearchResultDto(
                    marketId,
                    searchTypeDto,
                    SearchEventKindDto.PREMATCH,
                    suggestedMarket.getValue(),
                    suggestedMarket.getIcon(),
                    suggestedMarket.getValue(),
                    kotlin.collections.CollectionsKt.emptyList()
                )
            );
        }
        // Both PageInfo arguments are built with false, false, and the collection is passed as is,
        // so the page holds exactly the mapped markets.
        Response successes = Response.success(
            new EvlaFenApi.PagedResponse(
                new EvlaFenApi.PageInfo(false, false),
                new EvlaFenApi.PageInfo(false, false),
                collection
            )
        );
        // Throws if Response.success returned null. The string is only the label used in that
        // error.
        Intrinsics.checkNotNullExpressionValue(successes, "success(\n            Tic\u2026t\n            )\n        )");
        return successes;
    }
}
