package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Looks up EvlaFenConfigLoader from Koin on every call; a null qualifier selects the
 * unqualified definition.
 */
internal class EvlaFenConfigInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> EvlaFenConfigLoader by({
    callbacks.get<EvlaFenConfigLoader>(qualifier, parameters)
})
