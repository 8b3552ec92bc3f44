/*
 * Packs four fixed values into a fresh Koin ParametersHolder on each call.
 */
package cz.pelvalin.fortuna.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersProvider(private val limit: Int, private val clearData: Boolean, private val singleTicket: Boolean, private val filterKey: String) : () -> ParametersHolder {
    /**
     * Readers take these by position, so this order matters.
     */
    override fun invoke(): ParametersHolder = parametersOf(limit, clearData, singleTicket, filterKey)
}
