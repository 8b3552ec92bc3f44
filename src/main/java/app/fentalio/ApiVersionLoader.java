/*
 * Passes a load request to the injected VersionProvider and returns its list of version strings
 * unchanged.
 */
package app.fentalio;

import kotlin.jvm.internal.Intrinsics;
import app.home.VersionProvider;

import java.util.List;

/**
 * Loads the list of API versions from the repository.
 */
public final class ApiVersionLoader {
    public final VersionProvider apiVersionRepository;

    public ApiVersionLoader(VersionProvider apiVersionRepository) {
        // The Kotlin null check throws before the field is assigned, so the field is never null.
        Intrinsics.checkNotNullParameter(apiVersionRepository, "apiVersionRepository");
        this.apiVersionRepository = apiVersionRepository;
    }

    public final List<String> loadApiVersions() {
        return this.apiVersionRepository.load();
    }
}
