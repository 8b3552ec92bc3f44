/*
 * Builds a Kotlin Pair from two arguments in the order given.
 */
package melnotro.yy;

import kotlin.Pair;

public final class i {
    public static final <A, B> Pair<A, B> a(A first, B second) {
        return new Pair<>(first, second);
    }
}
