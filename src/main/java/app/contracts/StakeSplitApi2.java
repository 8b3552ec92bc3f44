/*
 * Suspending Retrofit call that returns the raw Response of stake distribution entries for an id
 * and type.
 */
package app.contracts;

import melnotro.stake.StakeDistributionEntriesResponse;

import retrofit2.Response;

public interface StakeSplitApi2 {
    Object getStakeSplitData(String id, String type, kotlin.coroutines.Continuation<? super Response<StakeDistributionEntriesResponse>> continuation);
}
