/*
 * Fetches TicketFabStyles from the Koin container reached through the given ComponentCallbacks,
 * passing the stored qualifier and optional parameters through unchanged.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.ComponentCallbacks
import cz.pelvalin.fortuna.utils.TicketFabStyles
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [TicketFabStyles] from Koin when the owning lazy delegate is first read.
 */
class TicketFabStylesLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TicketFabStyles {
    /**
     * Each call asks Koin again; whether the same instance comes back depends on how
     * TicketFabStyles is defined in Koin.
     */
    override fun invoke(): TicketFabStyles =
        callbacks.getKoin().get(TicketFabStyles::class, qualifier, parameters)
}
