/*
 * Contract for a startable, stoppable checker whose suspending isAvailable call yields a Flow of
 * availability flags.
 */
package melnotro.dispatch;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AvailabilityChecker {
	Object isAvailable(Continuation<? super Flow<Boolean>> continuation);

	void start();

	void stop();
}
