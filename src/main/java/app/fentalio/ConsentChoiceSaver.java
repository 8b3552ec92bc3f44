package app.fentalio;

import melnotro.coroutines.Continuation;
import melnotro.result.Outcome;
import melnotro.util.UnitValue;

/** Saves the given consent choice. */
public interface ConsentChoiceSaver {
    /**
     * Same suspend contract as ConsentSaver, taking the choice string to store.
     */
    Object saveConsentChoice(String consentChoice, Continuation<? super Outcome<UnitValue>> continuation);
}
