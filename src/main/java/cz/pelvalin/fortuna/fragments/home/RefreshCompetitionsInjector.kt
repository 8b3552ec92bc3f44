/*
 * Each invocation resolves RefreshCompetitionsUseCase from Koin through the held component
 * callbacks, with the stored qualifier and parameters.
 */
package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import melnotro.home.RefreshCompetitionsUseCase
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RefreshCompetitionsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RefreshCompetitionsUseCase by({
    /**
     * A null qualifier selects the unqualified definition.
     */
    callbacks.get<RefreshCompetitionsUseCase>(qualifier, parameters)
})
