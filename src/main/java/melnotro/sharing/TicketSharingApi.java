package melnotro.sharing;

import melnotro.coroutines.c;
import melnotro.result.Outcome;
import melnotro.util.l;

/**
 * Every operation reports its result as an Outcome through the continuation argument.
 */
public interface TicketSharingApi {
    Object getUserConsent(c<? super Outcome<Boolean>> continuation);

    Object saveUserConsent(c<? super Outcome<l>> continuation);

    Object shareTicket(String str, c<? super Outcome<l>> continuation);
}
