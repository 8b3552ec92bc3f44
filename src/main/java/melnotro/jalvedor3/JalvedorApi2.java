/*
 * Declares two Kotlin suspend calls that each deliver an Outcome. One reads inspiration points for
 * a jalvedor number as an Integer; the other sets a jalvedor's shared flag and carries no value.
 */
package melnotro.jalvedor3;

import kotlin.coroutines.Continuation;
import melnotro.result.Outcome;
import kotlin.Unit;

public interface JalvedorApi2 {
    Object getJalvedorInspirationPoints(String jalvedorNumber, Continuation<? super Outcome<Integer>> continuation);

    Object setSharedJalvedor(String jalvedorId, boolean shared, Continuation<? super Outcome<Unit>> continuation);
}
