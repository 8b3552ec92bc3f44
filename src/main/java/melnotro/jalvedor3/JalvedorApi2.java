package melnotro.jalvedor3;

import melnotro.coroutines.c;
import melnotro.result.Outcome;
import melnotro.util.l;

public interface JalvedorApi2 {
    /**
     * Suspend-style: the Object return is the suspension marker; the Outcome arrives through the
     * continuation.
     */
    Object getJalvedorInspirationPoints(String str, c<? super Outcome<Integer>> continuation);

    Object setSharedJalvedor(String str, boolean flag, c<? super Outcome<l>> continuation);
}
