package app.brand;

import fortuna.core.brand.model.Brand;

import kotlin.jvm.internal.Intrinsics;

public final class BrandLoader {
    public final BrandRepository repository;

    public BrandLoader(BrandRepository brandRepository) {
        Intrinsics.checkNotNullParameter(brandRepository, "repository");
        this.repository = brandRepository;
    }

    /**
     * Calls load() every time. Nothing is cached here, so each call reaches the repository.
     */
    public final Brand loadBrand() {
        return this.repository.load();
    }

    /** The brand as a property (Kotlin callers read loader.brand); the same as loadBrand(). */
    public final Brand getBrand() {
        return loadBrand();
    }
}
