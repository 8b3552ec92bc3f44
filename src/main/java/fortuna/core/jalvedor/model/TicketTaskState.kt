/*
 * Holds a ticket id, transaction id and ticket for a pending ticket task, and persists them in
 * Koin-injected shared preferences keyed by a number and a ticket kind. Storage saves the ids, the
 * ticket as Gson JSON and a save timestamp. Reading clears the entry and returns null once 15
 * minutes have passed since the save, and also returns null when either id is empty.
 */
package fortuna.core.jalvedor.model

import android.content.SharedPreferences
import com.google.gson.Gson
import fortuna.core.ticket.data.TicketKind
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import melnotro.ticket.Ticket
import org.koin.core.qualifier.named

class TicketTaskState private constructor(
    val ticketId: String,
    val transactionId: String?
) {
    var ticket: Ticket? = null
        set(ticket) {
            field = ticket
        }

    class Storage private constructor() : KoinComponent {
        private val sharedPreferences: SharedPreferences by inject(named("ticketStates"))

        fun getState(integer: Int?, kind: TicketKind): TicketTaskState? {
            val key: String = createKeyPrefix(integer, kind)
            // A missing timestamp reads as 0, which treats any entry without one as expired. For
            // example, a save at 1,000,000 ms gives a deadline of 1,900,000 ms.
            val timestamp: Long = sharedPreferences.getLong(key + TIMESTAMP, 0) + TASK_STATE_VALIDITY_TIME
            if (timestamp <= System.currentTimeMillis()) {
                clearState(integer, kind)
                return null
            }
            val ticketId: String? = sharedPreferences.getString(key + TICKET_ID_SUFFIX, "")
            val transactionId: String? = sharedPreferences.getString(key + TRANSACTION_ID_SUFFIX, "")
            var state: TicketTaskState? = null
            // A state is built only when both stored ids are non-empty; otherwise null is returned
            // and the entry is not cleared.
            if (ticketId!!.length > 0 && transactionId!!.length > 0) {
                state = TicketTaskState(ticketId, transactionId)
            }
            state?.ticket = Gson().fromJson<Ticket>(sharedPreferences.getString(key + TICKET, "{}"), Ticket::class.java)
            return state
        }

        fun putState(integer: Int?, kind: TicketKind, state: TicketTaskState?, ticket: Ticket?) {
            val key: String = createKeyPrefix(integer, kind)
            val editor = sharedPreferences.edit()
            editor.putString(key + TICKET_ID_SUFFIX, state?.ticketId)
            editor.putString(key + TRANSACTION_ID_SUFFIX, state?.transactionId)
            editor.putLong(key + TIMESTAMP, System.currentTimeMillis())
            editor.putString(key + TICKET, Gson().toJson(ticket))
            editor.apply()
        }

        /**
         * Removes the ids and ticket but leaves the timestamp, so a getState call before expiry
         * finds no ids and returns null.
         */
        fun clearState(integer: Int?, kind: TicketKind) {
            val key: String = createKeyPrefix(integer, kind)
            val editor = sharedPreferences.edit()
            editor.remove(key + TICKET_ID_SUFFIX)
            editor.remove(key + TRANSACTION_ID_SUFFIX)
            editor.remove(key + TICKET)
            editor.apply()
        }

        private fun createKeyPrefix(integer: Int?, kind: TicketKind): String {
            // For example, a number of 5 gives the prefix "5 _" plus the kind's first letter, and
            // a null number gives "null _"; one of the suffixes below is appended to form each
            // key.
            return "$integer _" + kind.getFirstLetter()
        }

        companion object {
            private lateinit var storage: Storage
            val instance: Storage
                get() {
                    if (!::storage.isInitialized) {
                        storage = Storage()
                    }
                    return storage
                }

            private const val TICKET_ID_SUFFIX = "0"
            private const val TRANSACTION_ID_SUFFIX = "1"
            private const val TIMESTAMP = "2"
            private const val TICKET = "3"

            const val STORAGE_NAME = "ticketStates"
        }
    }

    companion object {
        fun create(ticketId: String, transactionId: String?): TicketTaskState {
            return TicketTaskState(ticketId, transactionId)
        }

        private const val TASK_STATE_VALIDITY_TIME = 15 * 60 * 1000L // 15 minutes
    }
}
