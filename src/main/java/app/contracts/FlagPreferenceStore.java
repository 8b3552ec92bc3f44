/*
 * Suspending contract that sets or clears a boolean flag stored under a string key, each call
 * completing with Unit.
 */
package app.contracts;

import kotlin.Unit;

public interface FlagPreferenceStore {
    Object clearFlag(String key, boolean value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object setFlag(String key, boolean value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
