package app.fentalio;

import melnotro.coroutines.Continuation;
import melnotro.result.Outcome;
import melnotro.util.UnitValue;

/** Saves the user's consent. */
public interface ConsentSaver {
    /**
     * Suspend-style: returns the outcome, or the coroutine-suspended marker while still pending.
     */
    Object saveConsent(Continuation<? super Outcome<UnitValue>> continuation);
}
