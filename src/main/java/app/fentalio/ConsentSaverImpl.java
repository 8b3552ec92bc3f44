package app.fentalio;

import melnotro.coroutines.Continuation;
import melnotro.dispatchers.Dispatchers;
import melnotro.intrinsics.CoroutineSingletons;
import melnotro.jvm.Intrinsics;
import melnotro.result.Outcome;
import melnotro.sharing.TicketSharingApi;
import melnotro.util.UnitValue;

public final class ConsentSaverImpl implements ConsentSaver {
    public final TicketSharingApi consentRepository;

    public ConsentSaverImpl(TicketSharingApi consentRepository) {
        Intrinsics.checkNotNullParameter((Object) consentRepository, "consentRepository");
        this.consentRepository = consentRepository;
    }

    @Override
    public Object saveConsent(Continuation<? super Outcome<UnitValue>> continuation) {
        Dispatchers.getIO();
        Object saveUserConsent = this.consentRepository.saveUserConsent(continuation);
        // Passes the repository result through: the suspended marker is returned as is, and
        // anything else is cast to Outcome.
        return saveUserConsent == CoroutineSingletons.getCOROUTINE_SUSPENDED() ? saveUserConsent : (Outcome) saveUserConsent;
    }
}
