package app.contracts;

import fortuna.core.odds.data.MatchDetailModel;

import melnotro.result.Outcome;
import melnotro.util.l;

/**
 * Match detail is streamed as Outcome-wrapped values, with a separate suspending refresh call.
 */
public interface MatchDetailSource {
    melnotro.d00.c<Outcome<MatchDetailModel>> observeMatchDetail();

    Object refreshMatchDetail(melnotro.dz.c<? super l> continuation);
}
