package melnotro.evlafen.presenter;

import fortuna.feature.evlaFen.model.EvlaFenConfiguration;

import melnotro.internal.Intrinsics;
import melnotro.search2.ConfigurationSource;

public final class EvlaFenConfigLoader {

    public final ConfigurationSource repository;

    public EvlaFenConfigLoader(ConfigurationSource repository) {
        Intrinsics.l(repository, "repository");
        this.repository = repository;
    }

    /**
     * Goes to the source on every call; this class keeps no copy.
     */
    public final EvlaFenConfiguration getConfiguration() {
        return this.repository.load();
    }
}
