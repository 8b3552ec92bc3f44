/*
 * Callback contract that takes a string and completes with Unit.
 */
package app.jalvedor.settings;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface StringAction {
    Object execute(String value, Continuation<? super Unit> continuation);
}
