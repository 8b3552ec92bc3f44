package cz.pelvalin.fortuna.repository

import app.content.TicketSelections
import fortuna.core.ticket.data.TicketKind
import java.lang.ref.WeakReference
import org.junit.Assert.assertNull
import org.junit.Test

/** The combined betslip's per-store tickets: a store that nothing else holds is let go, its ticket with it. */
class SelectionsTicketTest {
    @Test
    fun aStoreWithATicketIsCollected() {
        val store = storeWithStake()
        repeat(100) {
            if (store.get() != null) {
                System.gc()
                Thread.sleep(10)
            }
        }
        assertNull(store.get())
    }

    private fun storeWithStake() = WeakReference(TicketSelections(TicketKind.MAIN).apply { getTicket().setStake(10.0) })
}
