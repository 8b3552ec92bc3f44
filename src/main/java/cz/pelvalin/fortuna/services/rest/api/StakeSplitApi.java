/*
 * Fetches stake distribution entries for a set of selections in one currency through a single
 * suspend GET, returning the Response so callers can check the status.
 */
package cz.pelvalin.fortuna.services.rest.api;

import kotlin.coroutines.Continuation;
import melnotro.stake.StakeDistributionEntriesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StakeSplitApi {

    /**
     * This is a relative path with no leading slash, so it is appended to the base URL's path.
     */
    String STAKE_SPLIT_PATH = "lia/api/latest/liability/stakeDistribution";
    String SELECTION_IDS_QUERY = "selectionIds";
    String CURRENCY_QUERY = "currency";

    StakeSplitConstants Companion = StakeSplitConstants.INSTANCE;

    /**
     * encoded = true inserts selectionIds into the URL without percent-encoding, so the caller
     * must join and encode the ids itself; currency is encoded as usual.
     */
    @GET(STAKE_SPLIT_PATH)
    Object getStakeSplitData(@Query(value = SELECTION_IDS_QUERY, encoded = true) String selectionIds,
                             @Query(CURRENCY_QUERY) String currency,
                             Continuation<? super Response<StakeDistributionEntriesResponse>> continuation);

    final class StakeSplitConstants {
        public static final String STAKE_SPLIT_PATH = "lia/api/latest/liability/stakeDistribution";
        public static final String SELECTION_IDS_QUERY = "selectionIds";
        public static final String CURRENCY_QUERY = "currency";

        static final StakeSplitConstants INSTANCE = new StakeSplitConstants();

        private StakeSplitConstants() {
        }
    }
}
