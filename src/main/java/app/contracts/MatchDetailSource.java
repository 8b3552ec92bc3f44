/*
 * Streams match details as Outcome-wrapped MatchDetailModel values through a Flow, while the
 * suspending refreshMatchDetail completes with Unit and returns no data itself.
 */
package app.contracts;

import fortuna.core.odds.data.MatchDetailModel;

import melnotro.result.Outcome;
import kotlin.Unit;

public interface MatchDetailSource {
    kotlinx.coroutines.flow.Flow<Outcome<MatchDetailModel>> observeMatchDetail();

    Object refreshMatchDetail(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
