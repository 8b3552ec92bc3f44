/*
 * Resolves PersistentData through Koin, via the given ComponentCallbacks, anew on each invoke.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.persistence.PersistentData
import org.koin.core.parameter.ParametersHolder

internal class PersistentDataProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PersistentData {
    override fun invoke(): PersistentData {
        // Qualifier and parameters pass through unchanged; a null qualifier selects the
        // unqualified definition.
        return callbacks.getKoin().get<PersistentData>(
            PersistentData::class,
            qualifier,
            parameters
        )
    }
}
