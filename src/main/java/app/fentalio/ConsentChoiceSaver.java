/*
 * Suspending contract that persists one consent choice string and returns an Outcome of Unit.
 */
package app.fentalio;

import kotlin.coroutines.Continuation;
import melnotro.result.Outcome;
import kotlin.Unit;

/** Saves the given consent choice. */
public interface ConsentChoiceSaver {
    Object saveConsentChoice(String consentChoice, Continuation<? super Outcome<Unit>> continuation);
}
