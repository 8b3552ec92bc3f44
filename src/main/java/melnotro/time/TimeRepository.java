/*
 * Contract that supplies the current moment as a Joda DateTime.
 */
package melnotro.time;

import org.joda.time.DateTime;

public interface TimeRepository {
    DateTime getNow();
}
