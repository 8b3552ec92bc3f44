/*
 * Returns a new Joda DateTime for the current instant on every call.
 */
package melnotro.time;

import org.joda.time.DateTime;

public final class CurrentTimeProvider {
    public final DateTime getCurrentTime() {
        return new DateTime();
    }
}
