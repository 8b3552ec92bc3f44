/*
 * Rejects a null resourceId, then passes it to the repository given at construction and returns
 * whatever lookup yields. No caching or fallback happens here.
 */
package melnotro.resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStringProvider {
    public final ResourceRepository repository;

    public ResourceStringProvider(ResourceRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final String getString(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        return repository.lookup(resourceId);
    }
}
