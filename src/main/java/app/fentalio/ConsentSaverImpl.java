/*
 * Implements ConsentSaver by calling saveUserConsent on the TicketSharingApi. It hands the
 * caller's continuation straight through, so the call suspends or completes exactly as the
 * delegate does.
 */
package app.fentalio;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;
import melnotro.sharing.TicketSharingApi;
import kotlin.Unit;

public final class ConsentSaverImpl implements ConsentSaver {
    public final TicketSharingApi consentRepository;

    public ConsentSaverImpl(TicketSharingApi consentRepository) {
        Intrinsics.checkNotNullParameter(consentRepository, "consentRepository");
        this.consentRepository = consentRepository;
    }

    @Override
    public Object saveConsent(Continuation<? super Outcome<Unit>> continuation) {
        Dispatchers.getIO();
        Object saveUserConsent = this.consentRepository.saveUserConsent(continuation);
        // The COROUTINE_SUSPENDED marker is returned as it is, so the coroutine machinery resumes
        // the caller later; any other value is the finished Outcome.
        return saveUserConsent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? saveUserConsent : (Outcome) saveUserConsent;
    }
}
