/*
 * Loads filtered leagues for a category by passing every argument, including two optional strings,
 * to the repository's loadCategoryMatches as a suspending call.
 */
package melnotro.usecase;

import app.filter.FilterId;
import app.contracts.PrematchCategoryRepository;
import kotlin.coroutines.Continuation;
import melnotro.filter.FilteredLeague;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarketsFetcher {
    public final PrematchCategoryRepository repository;

    public MarketsFetcher(PrematchCategoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    // Default-argument bridge: mask bits 4 and 8 leave the optional parameters null.
    public static Object fetchMarkets$default(MarketsFetcher marketsFetcher, String categoryId, FilterId filterId, String option, String secondOption, Continuation continuation, int mask, Object marker) {
        // Bit 4 covers the third parameter (option) and bit 8 the fourth (secondOption). Bits 1
        // and 2 are never checked, so categoryId and filterId always pass through as given.
        // Example: mask 12 nulls both options.
        if ((mask & 4) != 0) {
            option = null;
        }
        if ((mask & 8) != 0) {
            secondOption = null;
        }
        return marketsFetcher.fetchMarkets(categoryId, filterId, option, secondOption, continuation);
    }

    public final Object fetchMarkets(String categoryId, FilterId filterId, String option, String secondOption, Continuation<? super List<FilteredLeague>> continuation) {
        // Returns the repository's result directly: either the league list or the coroutine
        // suspension marker.
        return this.repository.loadCategoryMatches(categoryId, filterId, option, secondOption, continuation);
    }
}
