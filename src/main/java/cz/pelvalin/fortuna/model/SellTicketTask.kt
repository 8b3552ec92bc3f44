/*
 * Runs one ticket sale or resolve request on a background thread and polls the ticket service
 * until the operation reaches a final phase, then reports one outcome. A Command chooses the first
 * request. doInBackground sends it, then keeps calling resolve every WAIT_TO_RESOLVE milliseconds,
 * passing the latest ticket id and transaction id. Failed responses and exceptions add to one
 * shared counter. Each result is wrapped in a Status. onPostExecute or onCancelled sends that
 * Status to the abstract callbacks a subclass must implement.
 */
package cz.pelvalin.fortuna.model

import android.content.Context
import android.os.AsyncTask
import androidx.annotation.WorkerThread
import cz.pelvalin.fortuna.services.rest.service.TicketService
import cz.pelvalin.fortuna.utils.TicketInteractionHelper
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.ticket.data.OperationState
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketOperationPhase
import app.logging.FileLogger
import melnotro.ticket.TicketMessage
import melnotro.ticket.TicketOperationResult
import ticket.TicketInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Response
import java.io.IOException

/**
 * Subclasses supply the result callbacks and onProgressUpdate, and call execute with exactly one
 * Command, since doInBackground requires a single parameter.
 */
@Suppress("UNUSED")
abstract class SellTicketTask : AsyncTask<SellTicketTask.Command, SellTicketTask.Status, SellTicketTask.Status>(),
    KoinComponent {
    /**
     * type is mutable because a failed SELL attempt is turned into RESOLVE, so a retry checks the
     * ticket's state instead of selling it again.
     */
    open class Command(
        internal var type: Type,
        internal val kind: TicketKind,
        internal val ticketId: String,
        internal val transactionId: String
    ) {
        enum class Type {
            RESOLVE,
            SELL
        }

        /**
         * This changes the caller's own Command object, so a Command that is run again afterwards
         * starts with resolve.
         */
        fun convertToResolve() {
            type = Type.RESOLVE
        }
    }

    /**
     * ticket is set only for success and stop results, and messages only for stop and rejected
     * results. Progress, failure and interrupt statuses carry just the type and the ticket id.
     */
    class Status(val type: Type, val ticket: TicketInfo?, val ticketId: String?, val messages: List<TicketMessage>?) {

        /**
         * Joins every message into one text through TicketInteractionHelper, using the given
         * context.
         */
        fun getMessages(context: Context): String {
            return TicketInteractionHelper.buildErrorMessageAll(
                context, messages
            ).toString()
        }

        enum class Type {
            IN_PROGRESS,
            SUCCESS,
            REJECTED,
            STOPPED_MESSAGE,
            FAILED,
            INTERRUPT
        }

        companion object {
            fun createSuccessResult(ticketId: String?, result: TicketInfo?): Status {
                return Status(Type.SUCCESS, result, ticketId, null)
            }

            fun createStopResult(ticketId: String?, ticket: TicketInfo?, messages: List<TicketMessage>): Status {
                return Status(Type.STOPPED_MESSAGE, ticket, ticketId, messages)
            }

            fun createEmptyProgressStatus(): Status {
                return Status(Type.IN_PROGRESS, null, null, null)
            }

            fun createTaskCancelResult(ticketId: String?): Status {
                return Status(Type.INTERRUPT, null, ticketId, null)
            }

            fun createFailureResult(ticketId: String?): Status {
                return Status(Type.FAILED, null, ticketId, null)
            }

            fun createRejectedResult(ticketId: String?, messages: List<TicketMessage>?): Status {
                return Status(Type.REJECTED, null, ticketId, messages)
            }
        }
    }

    /**
     * AsyncTask hands the result of a cancelled task here instead of to onPostExecute. The status
     * can be null, so onInterrupted may receive a null ticket id.
     */
    override fun onCancelled(status: Status?) {
        super.onCancelled(status)
        onInterrupted(status?.ticketId)
    }

    @WorkerThread
    override fun doInBackground(vararg params: Command): Status {
        require(params.size == 1)
        // The service is resolved from Koin on each run, on the worker thread.
        val service: TicketService = getKoin().get()

        val command = params[0]
        var ticketId = command.ticketId
        // ticketId may be replaced by ids returned from the server, but cancellation results
        // always report the id the command was created with.
        val originalTicketId = command.ticketId
        var transactionIdHeader = command.transactionId

        // The same IN_PROGRESS instance is published every time, and it keeps the command's
        // original ticket id.
        val currentStatus = Status(Status.Type.IN_PROGRESS, null, command.ticketId, null)
        // Counts consecutive unsuccessful responses and exceptions together. A response with a
        // usable body resets it to zero.
        var exceptionRaised = 0

        while (!isCancelled) {
            var call: Response<TicketOperationResult>
            try {
                if (!isCancelled) {
                    publishProgress(currentStatus)
                }
                // After an exception, convertToResolve has run, so this branch is taken and the
                // retry only queries the state.
                call = if (command.type == Command.Type.RESOLVE) {
                    service.resolve(command.kind, ticketId, transactionIdHeader)
                } else {
                    execute(command, service)
                }
                // Polls until a phase returns. Each pass re-checks cancellation before it reads
                // the latest response.
                while (true) {
                    if (isCancelled) {
                        return Status.createTaskCancelResult(originalTicketId)
                    }

                    // The body is copied with the command's kind, so later checks do not depend on
                    // the kind the server sent back.
                    val result = if (call.isSuccessful && call.body() != null) {
                        call.body()!!.copy(
                            kind = command.kind
                        )
                    } else {
                        null
                    }

                    if (result != null) {
                        // reset call errors counter
                        exceptionRaised = 0
                        // A missing id in the response keeps the previous value, so the next
                        // resolve call still has valid arguments.
                        ticketId = result.ticketId ?: ticketId
                        transactionIdHeader = result.transactId ?: transactionIdHeader

                        if (result.phase == null) {
                            return Status.createFailureResult(ticketId)
                        }

                        // The returned transaction id is compared with the command's original id,
                        // not with the header updated on the line above.
                        if (result.transactId != null && command.transactionId != result.transactId) {
                            // fail on invalid transaction id
                            return Status.createFailureResult(ticketId)
                        }

                        publishProgress(currentStatus)

                        when (result.phase) {
                            TicketOperationPhase.DELAYING,
                            TicketOperationPhase.AUTHORIZATION,
                            TicketOperationPhase.UNRESOLVED,
                            TicketOperationPhase.PERMITTED,
                            TicketOperationPhase.CONFIRMED,
                            TicketOperationPhase.DELAYED -> {
                                // Pending phases are polled again only while the operation is
                                // RUNNING. Any other operation state ends the task as a failure.
                                if (result.operation == OperationState.RUNNING) {
                                    try {
                                        call = resolveAfterDelay(service, command.kind, ticketId, transactionIdHeader)
                                    } catch (exc: InterruptedException) {
                                        // fail on thread interruption
                                        return Status.createFailureResult(ticketId)
                                    }
                                } else {
                                    return Status.createFailureResult(ticketId)
                                }
                            }
                            TicketOperationPhase.VALID -> {
                                if (result.operation == OperationState.RUNNING) {
                                    try {
                                        call = resolveAfterDelay(service, command.kind, ticketId, transactionIdHeader)
                                    } catch (exc: InterruptedException) {
                                        // fail on thread interruption
                                        return Status.createFailureResult(ticketId)
                                    }
                                } else {
                                    // A finished VALID result becomes a stop result only when a
                                    // message carries the early-cashout-changed id. The ticket is
                                    // then fetched fresh with service.info so the caller can show
                                    // it.
                                    return if (result.messages != null && result.messages.isNotEmpty() && earlyCashoutChanged(
                                            result.messages
                                        )
                                    ) {
                                        Status.createStopResult(
                                            ticketId,
                                            service.info(command.kind, ticketId),
                                            result.messages
                                        )
                                    } else {
                                        Status.createFailureResult(ticketId)
                                    }
                                }
                            }
                            // These phases end the task as rejected and pass the server's messages
                            // along, which may be null.
                            TicketOperationPhase.EXPIRED,
                            TicketOperationPhase.CANCELED,
                            TicketOperationPhase.INVALID,
                            TicketOperationPhase.UNREFRESHED,
                            TicketOperationPhase.TIMED_OUT,
                            TicketOperationPhase.REJECTED -> {
                                return Status.createRejectedResult(
                                    ticketId, result.messages
                                )
                            }
                            // Success fetches the current ticket through service.info. An
                            // exception from that call is handled by the outer catch below, which
                            // then retries with resolve.
                            TicketOperationPhase.ACCEPTED,
                            TicketOperationPhase.SAVED -> {
                                return Status.createSuccessResult(
                                    ticketId,
                                    service.info(command.kind, ticketId)
                                )
                            }
                            else -> {
                                return if (result.messages != null && result.messages.isNotEmpty() && earlyCashoutChanged(
                                        result.messages
                                    )
                                ) {
                                    Status.createStopResult(
                                        ticketId,
                                        service.info(command.kind, ticketId),
                                        result.messages
                                    )
                                } else {
                                    Status.createFailureResult(ticketId)
                                }
                            }
                        }
                    } else {
                        // A 503 response never ends the task because of the counter, even past the
                        // limit. Other failures end it on the 20th in a row. For example, 19
                        // failed responses followed by a 500 fail after 19 delays of 2003 ms,
                        // about 38 seconds of sleeping.
                        if (++exceptionRaised >= UNSUCCESSFUL_RESPONSE_TRIES &&
                            call.code() != BET_SYS_TROUBLE_HTTP_STATUS
                        ) {
                            // fail on too many unsuccessful responses
                            return Status.createFailureResult(ticketId)
                        } else {
                            try {
                                call = resolveAfterDelay(service, command.kind, ticketId, transactionIdHeader)
                            } catch (exc: InterruptedException) {
                                // fail on thread interruption
                                return Status.createFailureResult(ticketId)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Network errors, including those thrown while polling or in service.info, land
                // here and use the same counter as unsuccessful responses.
                FileLogger.logError("NETWORK_EXCEPTION", "", ex)
                ++exceptionRaised
                if (exceptionRaised >= UNSUCCESSFUL_RESPONSE_TRIES) {
                    return Status.createFailureResult(ticketId)
                } else {
                    try {
                        // An interrupt during this pause is ignored and the retry goes ahead at
                        // once.
                        Thread.sleep(WAIT_TO_RESOLVE)
                    } catch (exc: InterruptedException) {
                    }
                    command.convertToResolve()
                }
            }
        }

        // task was cancelled between two resolve calls
        return Status.createTaskCancelResult(originalTicketId)
    }

    /**
     * Returns true as soon as any message matches BETSYS_MESSAGE_ID_EARLYCASHOUT_CHANGED in either
     * betSysId or errorItemId. A null or empty list returns false.
     */
    private fun earlyCashoutChanged(messages: List<TicketMessage>?): Boolean {
        if (messages != null) {
            for (message in messages) {
                if (BETSYS_MESSAGE_ID_EARLYCASHOUT_CHANGED == message.betSysId || BETSYS_MESSAGE_ID_EARLYCASHOUT_CHANGED == message.errorItemId) {
                    return true
                }
            }
        }
        return false
    }

    override fun onPostExecute(status: Status?) {
        // IN_PROGRESS and null are treated like FAILED. INTERRUPT throws because cancelled runs
        // are routed to onCancelled instead.
        when (status?.type) {
            Status.Type.SUCCESS -> onSuccess(status)
            Status.Type.STOPPED_MESSAGE -> onStopped(status)
            Status.Type.REJECTED -> onRejected(status)
            Status.Type.INTERRUPT -> throw IllegalStateException("The cancelled state should be handled by onCancel only!")
            Status.Type.IN_PROGRESS, Status.Type.FAILED, null -> onFailed(status)
        }
    }

    abstract fun onInterrupted(ticketId: String?)

    abstract fun onSuccess(status: Status?)

    abstract fun onFailed(status: Status?)

    abstract fun onRejected(status: Status?)

    abstract fun onStopped(status: Status?)

    abstract override fun onProgressUpdate(vararg values: Status)
    /**
     * True only after AsyncTask has delivered its result, whether through onPostExecute or
     * onCancelled.
     */
    val isFinished: Boolean
        get() = status == AsyncTask.Status.FINISHED
    companion object {
        private const val UNSUCCESSFUL_RESPONSE_TRIES = 20
        /**
         * The pause before each resolve call, both while polling and after an exception.
         */
        private const val WAIT_TO_RESOLVE = 2003L

        /**
         * Unsuccessful responses with this HTTP code are retried without limit.
         */
        const val BET_SYS_TROUBLE_HTTP_STATUS = 503
        const val BETSYS_MESSAGE_ID_EARLYCASHOUT_CHANGED = 517

        @Throws(IOException::class)
        private fun execute(cmd: Command, service: TicketService): Response<TicketOperationResult> {
            return when (cmd.type) {
                Command.Type.SELL -> {
                    // A SELL command must be a SellCommand instance, as sellCommand builds it, or
                    // this cast throws. The price and changes-handling type come only from that
                    // subclass.
                    val sellCommand = cmd as SellCommand
                    service.sellTicket(
                        sellCommand.kind, sellCommand.ticketId, sellCommand.transactionId,
                        sellCommand.sellPrice, sellCommand.changesHandlingType
                    )
                }
                Command.Type.RESOLVE -> service.resolve(cmd.kind, cmd.ticketId, cmd.transactionId)
            }
        }

        @Throws(InterruptedException::class, IOException::class)
        private fun resolveAfterDelay(
            service: TicketService, kind: TicketKind,
            ticketId: String, transactId: String
        ): Response<TicketOperationResult> {
            // Runs on the worker thread. An interrupt during the sleep skips the resolve call, and
            // doInBackground turns it into a failure.
            Thread.sleep(WAIT_TO_RESOLVE)
            return service.resolve(kind, ticketId, transactId)
        }

        /**
         * The only shown way to build a SELL command. It returns the base type, so callers can
         * pass it straight to execute.
         */
        fun sellCommand(
            kind: TicketKind,
            ticketId: String,
            transactionId: String,
            sellPrice: Double,
            changesHandlingType: ChangesHandlingType
        ): Command {
            return SellCommand(
                kind, ticketId, transactionId, sellPrice,
                changesHandlingType
            )
        }
    }

    class SellCommand(
        kind: TicketKind,
        ticketId: String,
        transactionId: String,
        val sellPrice: Double,
        val changesHandlingType: ChangesHandlingType
    ) : Command(Command.Type.SELL, kind, ticketId, transactionId)
}
