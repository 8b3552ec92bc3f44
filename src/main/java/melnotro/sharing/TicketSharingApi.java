/*
 * Suspending calls that read and save user consent and share a ticket by a string, each completing
 * with an Outcome.
 */
package melnotro.sharing;

import kotlin.coroutines.Continuation;
import melnotro.result.Outcome;
import kotlin.Unit;

public interface TicketSharingApi {
    Object getUserConsent(Continuation<? super Outcome<Boolean>> continuation);

    Object saveUserConsent(Continuation<? super Outcome<Unit>> continuation);

    Object shareTicket(String str, Continuation<? super Outcome<Unit>> continuation);
}
