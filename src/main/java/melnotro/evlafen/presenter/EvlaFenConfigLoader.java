/*
 * Wraps a ConfigurationSource, which must not be null, and returns a freshly loaded
 * EvlaFenConfiguration on each getConfiguration call. EvlaFenEventsLoader reads suggested markets
 * from it.
 */
package melnotro.evlafen.presenter;

import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.ConfigurationSource;

public final class EvlaFenConfigLoader {

    public final ConfigurationSource repository;

    public EvlaFenConfigLoader(ConfigurationSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final EvlaFenConfiguration getConfiguration() {
        return this.repository.load();
    }
}
