/*
 * Returns the Vegas configuration by forwarding every load call straight to the injected data
 * source, with no caching or transformation here.
 */
package melnotro.usecases;

import app.config.VegasConfig;
import kotlin.jvm.internal.Intrinsics;

public final class LoadUseCase {

    public final DataSource2 repository;

    public LoadUseCase(DataSource2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final VegasConfig load() {
        return this.repository.load();
    }
}
