/*
 * Each call runs onCombinationsButtonClick on the fragment passed at construction.
 */
package cz.pelvalin.fortuna.fragments.ticket

internal class CombinationsButtonClickHandler(private val receiver: TicketFragment)
        : () -> Unit by receiver::onCombinationsButtonClick
