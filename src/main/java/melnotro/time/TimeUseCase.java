/*
 * getTime forwards to the injected TimeRepository's getNow and adds nothing. The repository must
 * be non-null when the object is constructed.
 */
package melnotro.time;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class TimeUseCase {
    public final TimeRepository repository;

    public TimeUseCase(TimeRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final DateTime getTime() {
        return repository.getNow();
    }
}
