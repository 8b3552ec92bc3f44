package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import melnotro.home.JalveDorListener
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Looks up a JalveDorListener from Koin on every call; a null qualifier selects the unqualified
 * definition.
 */
internal class JalveDorListenerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> JalveDorListener by({
    callbacks.get<JalveDorListener>(qualifier, parameters)
})
