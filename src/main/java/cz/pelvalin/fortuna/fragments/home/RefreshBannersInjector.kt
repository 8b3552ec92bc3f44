/*
 * Resolves RefreshBanners from Koin on every invocation, using the stored qualifier and
 * parameters.
 */
package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import app.banners.RefreshBanners
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RefreshBannersInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RefreshBanners by({
    /**
     * Nothing is cached here, so whether calls share one instance depends on the Koin definition.
     */
    callbacks.get<RefreshBanners>(qualifier, parameters)
})
