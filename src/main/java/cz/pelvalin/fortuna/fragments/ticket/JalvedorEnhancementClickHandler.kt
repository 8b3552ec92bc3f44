package cz.pelvalin.fortuna.fragments.ticket

/**
 * Each call forwards its String unchanged to receiver.onJalvedorEnhancementClick.
 */
internal class JalvedorEnhancementClickHandler(private val receiver: TicketFragment)
        : (String) -> Unit by receiver::onJalvedorEnhancementClick
