/*
 * Suspending contract that persists the user's consent, taking no arguments and returning an
 * Outcome of Unit.
 */
package app.fentalio;

import kotlin.coroutines.Continuation;
import melnotro.result.Outcome;
import kotlin.Unit;

/** Saves the user's consent. */
public interface ConsentSaver {
    Object saveConsent(Continuation<? super Outcome<Unit>> continuation);
}
