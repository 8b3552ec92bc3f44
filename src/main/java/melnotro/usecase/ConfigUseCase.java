/*
 * Returns the PrematchConfig from the injected ConfigProvider on each getConfig call. This class
 * keeps no copy and makes no changes.
 */
package melnotro.usecase;

import app.contracts.ConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import app.config.PrematchConfig;

public final class ConfigUseCase {
    public final ConfigProvider repository;

    public ConfigUseCase(ConfigProvider repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final PrematchConfig getConfig() {
        return this.repository.getConfig();
    }
}
