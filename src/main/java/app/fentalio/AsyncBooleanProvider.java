/*
 * Declares a suspending source that yields a boolean wrapped in an Outcome.
 */
package app.fentalio;

import kotlin.coroutines.Continuation;

import melnotro.result.Outcome;

public interface AsyncBooleanProvider {

    Object fetchBoolean(Continuation<? super Outcome<Boolean>> continuation);
}
