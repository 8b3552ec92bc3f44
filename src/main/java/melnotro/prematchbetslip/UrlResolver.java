/*
 * Compiled Kotlin suspend contract: the Object return is either a UrlResult or the
 * coroutine-suspended marker.
 */
package melnotro.prematchbetslip;

import kotlin.coroutines.Continuation;

public interface UrlResolver {
    Object resolve(String str, String str2, Continuation<? super UrlResult> continuation);
}
