package cz.pelvalin.fortuna.activities.base

import android.content.ComponentCallbacks
import app.brand.BrandLoader
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BrandLoader] from Koin when the owning lazy delegate is first read.
 */
class BrandLoaderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BrandLoader {
    /**
     * Nothing is cached here; caching comes only from the lazy delegate. A missing definition
     * makes Koin throw.
     */
    override fun invoke(): BrandLoader =
        callbacks.getKoin().get(BrandLoader::class, qualifier, parameters)
}
