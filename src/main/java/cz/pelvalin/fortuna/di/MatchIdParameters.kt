/*
 * Wraps a match id as a Koin parameter holder, placing it at index 0.
 */
package cz.pelvalin.fortuna.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MatchIdParameters(private val matchId: String) : Function0<ParametersHolder> {
    override fun invoke() = parametersOf(matchId)
}
