/*
 * Resolves a SupportOddsResolver from Koin each time it is invoked, through the held component
 * callbacks, so nothing is looked up at construction.
 */
package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import app.util.SupportOddsResolver
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SupportOddsResolverInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SupportOddsResolver by({
    callbacks.get<SupportOddsResolver>(qualifier, parameters)
})
