/*
 * Single-method contract taking CompetitionIds, an optional string and a coroutine Continuation
 * that receives a CompMatchesItem; the Object return follows Kotlin's suspend convention of either
 * a result or a suspension marker.
 */
package fortuna.feature.prematch.domain.usecase;

import app.competition.CompMatchesItem;
import melnotro.competition.CompetitionIds;
import kotlin.coroutines.Continuation;

public interface PrematchUseCase {

    public static final class DefaultImpls {
        // Bit 2 of the mask selects the default null for the String argument
        public static Object invoke$default(PrematchUseCase prematchUseCase, CompetitionIds ids, String str, Continuation continuation, int i, Object obj) {
            // A non-null final argument signals a super call, which this helper rejects.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            if ((i & 2) != 0) {
                str = null;
            }
            return prematchUseCase.invoke(ids, str, continuation);
        }
    }

    Object invoke(CompetitionIds ids, String str, Continuation<? super CompMatchesItem> continuation);
}
