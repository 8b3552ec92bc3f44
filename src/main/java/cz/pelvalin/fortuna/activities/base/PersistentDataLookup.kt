/*
 * Fetches PersistentData from the Koin container reached through the given ComponentCallbacks,
 * passing the stored qualifier and optional parameters through unchanged.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.persistence.PersistentData
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PersistentData] from Koin when the owning lazy delegate is first read.
 */
class PersistentDataLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PersistentData {
    /**
     * Each call asks Koin again; whether the same instance comes back depends on how
     * PersistentData is defined in Koin.
     */
    override fun invoke(): PersistentData =
        callbacks.getKoin().get(PersistentData::class, qualifier, parameters)
}
