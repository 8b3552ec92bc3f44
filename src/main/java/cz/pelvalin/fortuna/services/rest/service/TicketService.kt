/*
 * Wraps the ticket endpoints behind methods that turn typed arguments (ticket kind, enums,
 * numbers, request objects) into the letters, names and strings the API takes. Most methods are
 * suspend functions that go through one of two private helpers. executeResult yields only a
 * successful body or null. executeResponse yields the whole response so callers can read status
 * and error bodies. Both helpers log the request, the response or the exception through
 * NetworkLogger, tied together by the id that logRequest returns, while info, list, resolve and
 * sellTicket block on execute() instead. The only state is the inherited api and one Gson
 * instance.
 */
package cz.pelvalin.fortuna.services.rest.service

import com.google.gson.Gson
import cz.pelvalin.fortuna.services.rest.api.TicketApi
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.ticket.data.ChampionshipType
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource
import ticket.SsbtJalvedor
import ticket.TicketInfo
import app.ticket.TicketListResponse
import melnotro.ticket.TicketOperationResult
import app.network.NetworkLogger
import melnotro.ticket2.ActualizeRequest
import melnotro.ticket2.Miniscoreboard
import melnotro.result.ApiHolder
import retrofit2.Response
import java.io.IOException
import java.util.Calendar
import java.util.Locale

/**
 * Each call goes through api, which is not declared here and so comes from ApiHolder, to which
 * ticketApi is handed.
 */
class TicketService(ticketApi: TicketApi) : ApiHolder<TicketApi>(ticketApi) {

    /**
     * Logs the call and its outcome. When the call fails with an [ApiException],
     * the error response carried by the exception is returned instead.
     */
    private suspend fun <T> executeResponse(
        block: suspend () -> Response<T>,
        name: String,
        vararg args: Any,
    ): Response<T>? = with(NetworkLogger.instance) {
        // The id returned here links the later logResponse or logException entry to this request;
        // the spread operator forwards the varargs as separate values rather than as one array.
        val reqId = logRequest(name, *args)
        try {
            val response = block()
            // The response is logged and returned whatever its status, because this helper never
            // checks isSuccessful; callers see non-2xx responses as they are.
            logResponse(reqId, response)
            response
        } catch (api: ApiException) {
            logException(reqId, api)
            // Returns the response carried by the exception so callers can still read an error
            // status or body; the safe cast gives null when the exception holds nothing castable
            // to Response.
            api.response as? Response<T>
        } catch (e: Exception) {
            logException(reqId, e)
            // Any other failure, such as a network error, is logged and becomes null, so null here
            // means no response was obtained at all.
            null
        }
    }

    /**
     * Logs the call and returns the body of a successful response, otherwise null.
     */
    private suspend fun executeResult(
        block: suspend () -> Response<TicketOperationResult>,
        name: String,
        vararg args: Any,
    ): TicketOperationResult? = with(NetworkLogger.instance) {
        val reqId = logRequest(name, *args)
        try {
            val response = block()
            logResponse(reqId, response)
            // A non-2xx response and a successful response without a body both give null, so
            // callers cannot tell an HTTP failure from a transport failure; either way the
            // response was logged first.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            logException(reqId, e)
            null
        }
    }

    /**
     * Used only by actualize to serialize its request.
     */
    private val gson = Gson()

    suspend fun actualize(
        kind: TicketKind,
        origin: String,
        request: ActualizeRequest,
        checkBonuses: Boolean = false,
    ): TicketOperationResult? {
        // The request is serialized once and the same JSON string is both sent and logged, so the
        // log shows exactly what went over the wire.
        val stringActualizeRequest = gson.toJson(request)
        return executeResult(
            { api.actualize(kind.firstLetter, origin, stringActualizeRequest, checkBonuses) },
            "actualize",
            kind,
            origin,
            stringActualizeRequest,
        )
    }

    /**
     * value, tipId and info are forwarded unchanged; the trailing argument passed to the endpoint
     * is null here, as in most calls in this class.
     */
    suspend fun addBet(
        ticketKind: TicketKind,
        originalId: String,
        value: Double,
        tipId: Int,
        info: Int,
    ): TicketOperationResult? =
        executeResult(
            { api.addBet(ticketKind.firstLetter, originalId, value, tipId, info, null) },
            "addBet",
            ticketKind,
            originalId,
            value,
            tipId,
            info
        )

    /**
     * Returns the whole response rather than a body, so the caller can act on a refused cancel;
     * the logged values are the kind, id and expired flag.
     */
    suspend fun cancel(
        ticketKind: TicketKind,
        ticketId: String,
        expired: Boolean,
        transactionId: String,
    ): Response<TicketOperationResult>? =
        executeResponse(
            { api.cancel(ticketKind.firstLetter, ticketId, expired, transactionId, null) },
            "cancel",
            ticketKind,
            ticketId,
            expired
        )

    /**
     * tipId and info are passed as the same pair that addBet and removeBet send alongside the
     * ticket id.
     */
    suspend fun changeBetGroup(
        ticketKind: TicketKind,
        originalId: String,
        newGroup: String,
        tipId: Int,
        info: Int,
    ): TicketOperationResult? =
        executeResult(
            { api.changeBetGroup(ticketKind.firstLetter, originalId, newGroup, tipId, info, null) },
            "changeBetGroup",
            ticketKind,
            originalId,
            tipId,
            info
        )

    /**
     * value, index and equally are forwarded unchanged and are all logged.
     */
    suspend fun changeBetSumGroup(
        ticketKind: TicketKind,
        originalId: String,
        value: Double,
        index: Int,
        equally: Boolean,
    ): TicketOperationResult? =
        executeResult(
            { api.changeBetSumGroup(ticketKind.firstLetter, originalId, value, index, equally, null) },
            "changeBetSumGroup",
            ticketKind,
            originalId,
            value,
            index,
            equally
        )

    /**
     * The code and id are passed to checkTicket without TicketKind, unlike the jalvedor calls.
     */
    suspend fun checkSsbtJalvedor(code: String, id: String): Response<SsbtJalvedor>? =
        executeResponse(
            { api.checkTicket(code, id) },
            "checkSsbtJalvedor",
            code,
            id
        )

    /**
     * Sends only the kind letter and id; any failure, HTTP or transport, gives null.
     */
    suspend fun clear(ticketKind: TicketKind, originalId: String): TicketOperationResult? =
        executeResult(
            { api.clear(ticketKind.firstLetter, originalId, null) },
            "clear",
            ticketKind,
            originalId
        )

    suspend fun confirm(
        ticketKind: TicketKind,
        ticketId: String,
        transactionId: String,
    ): Response<TicketOperationResult>? =
        executeResponse(
            { api.confirm(ticketKind.firstLetter, ticketId, transactionId, null) },
            "confirm",
            ticketKind,
            ticketId,
            transactionId
        )

    /**
     * Bypasses NetworkLogger; a failure is logged through FortunaLogger and turned into an empty
     * list, so an empty result can mean either no scoreboards or a failed call.
     */
    suspend fun getMiniscoreboards(ids: List<String>): List<Miniscoreboard> =
        try {
            api.getMiniscoreboards(ids)
        } catch (e: Exception) {
            FortunaLogger.logError(e)
            emptyList()
        }

    /**
     * The named argument leaves any other getDetail parameters at their declared defaults.
     */
    suspend fun getSsbtJalvedorDetail(id: String): Response<SsbtJalvedor>? =
        executeResponse(
            { api.getDetail(id = id) },
            "getSsbtJalvedorDetail",
            id
        )

    /**
     * Suspend counterpart of info with the same arguments, but it returns the whole response
     * instead of just the body.
     */
    suspend fun getTicketInfo(ticketKind: TicketKind, ticketId: String): Response<TicketInfo>? =
        executeResponse(
            { api.getInfo(ticketKind.firstLetter, ticketId, false, null) },
            "getTicketInfo",
            ticketKind,
            ticketId
        )

    /**
     * Blocks the calling thread on execute(); a non-2xx response fails takeIf and gives null, and
     * an exception is logged through FortunaLogger and also gives null.
     */
    fun info(ticketKind: TicketKind, ticketId: String): TicketInfo? =
        try {
            api.info(ticketKind.firstLetter, ticketId, false, null).execute()
                .takeIf { response -> response.isSuccessful }?.body()
        } catch (e: Exception) {
            FortunaLogger.logError(e)
            null
        }

    /**
     * Null source ids are sent to the endpoint as null but logged as empty strings, because the
     * logging varargs are typed as non-null Any.
     */
    suspend fun importTicket(
        ticketKind: TicketKind,
        originalId: String,
        srcTicketId: String? = null,
        srcLegId: String? = null,
    ): TicketOperationResult? =
        executeResult(
            { api.importTicket(ticketKind.firstLetter, originalId, srcTicketId, srcLegId, null) },
            "import",
            ticketKind,
            originalId,
            srcTicketId.orEmpty(),
            srcLegId.orEmpty()
        )

    /**
     * Blocks on execute(). page and pageSize are sent as strings (page 0 with pageSize 20 becomes
     * "0" and "20"). Status and station names are uppercased, while TicketMode names are sent as
     * declared, and null filters stay null. A non-2xx response is returned as is.
     */
    fun list(
        kind: TicketKind,
        from: Calendar?,
        to: Calendar?,
        page: Int,
        pageSize: Int,
        status: TicketStatus?,
        states: List<TicketMode>?,
        station: StationKind?,
    ): Response<TicketListResponse>? = try {
        api.list(
            kind.firstLetter,
            from,
            to,
            page.toString(),
            pageSize.toString(),
            status?.name?.uppercase(),
            states?.map(TicketMode::name)?.toTypedArray(),
            station?.name?.uppercase(),
            null
        ).execute()
    } catch (e: Exception) {
        // Only exceptions are turned into null, after being logged through FortunaLogger.
        FortunaLogger.logError(e)
        null
    }

    /**
     * index and the mark flag are sent with the ticket id; the logged values omit the ticket id.
     */
    suspend fun mark(
        ticketKind: TicketKind,
        ticketId: String,
        index: Int,
        mark: Boolean,
    ): TicketOperationResult? =
        executeResult(
            { api.mark(ticketKind.firstLetter, ticketId, index, mark, null) },
            "mark",
            ticketKind,
            index,
            mark
        )

    suspend fun prepare(
        ticketKind: TicketKind,
        originalId: String,
    ): TicketOperationResult? =
        executeResult(
            { api.prepare(ticketKind.firstLetter, originalId, null) },
            "prepare",
            ticketKind,
            originalId
        )

    /**
     * The scope argument is always the fixed string "ALL", so every refresh asks for the same
     * scope.
     */
    suspend fun refresh(
        ticketKind: TicketKind,
        originalId: String,
    ): TicketOperationResult? =
        executeResult(
            { api.refresh(ticketKind.firstLetter, originalId, "ALL", null) },
            "refresh",
            ticketKind,
            originalId
        )

    suspend fun removeBet(
        ticketKind: TicketKind,
        originalId: String,
        tipId: Int,
        info: Int,
    ): TicketOperationResult? =
        executeResult(
            { api.removeBet(ticketKind.firstLetter, originalId, tipId, info, null) },
            "removeBet",
            ticketKind,
            originalId,
            tipId,
            info
        )

    /**
     * Suspend counterpart of resolve; it uses the API's suspend variant and gains
     * executeResponse's error handling, so failures give an error response or null instead of an
     * exception.
     */
    suspend fun resolveTicket(
        ticketKind: TicketKind,
        ticketId: String,
        transactionId: String,
    ): Response<TicketOperationResult>? =
        executeResponse(
            {
                api.resolveSuspend(
                    ticketKind.firstLetter,
                    ticketId,
                    transactionId,
                    null
                )
            },
            "resolve",
            ticketKind,
            ticketId,
            transactionId
        )

    suspend fun setBetValue(
        ticketKind: TicketKind,
        originalId: String,
        value: Double,
    ): TicketOperationResult? =
        executeResult(
            { api.setBetValue(ticketKind.firstLetter, originalId, value, null) },
            "setBetValue",
            ticketKind,
            originalId,
            value
        )

    suspend fun setBetValueCombination(
        ticketKind: TicketKind,
        originalId: String,
        value: Double,
        index: Int,
    ): TicketOperationResult? =
        executeResult(
            { api.setBetValueCombination(ticketKind.firstLetter, originalId, value, index, null) },
            "setBetValueCombination",
            ticketKind,
            originalId,
            value,
            index
        )

    /**
     * The handling type is uppercased with the default locale, whereas the parameterless
     * uppercase() used elsewhere in this class is locale-invariant; the fixed false is sent
     * alongside it.
     */
    suspend fun accept(
        kind: TicketKind,
        ticketId: String,
        transactionId: String,
        changesHandlingType: ChangesHandlingType,
    ): Response<TicketOperationResult>? =
        executeResponse(
            {
                api.accept(
                    kind.firstLetter,
                    ticketId,
                    transactionId,
                    changesHandlingType.name.uppercase(Locale.getDefault()),
                    false,
                    null
                )
            },
            "accept",
            kind,
            ticketId,
            transactionId,
            changesHandlingType
        )

    suspend fun addBuiltBet(
        ticketKind: TicketKind,
        originalId: String,
        jalvedorUid: String,
    ): TicketOperationResult? =
        executeResult(
            {
                // Adds a bet by jalvedorUid instead of by tipId and info as addBet does.
                api.addBuiltBet(
                    ticketKind.firstLetter,
                    originalId,
                    jalvedorUid,
                    null
                )
            },
            "addBuiltBet",
            ticketKind,
            originalId,
            jalvedorUid,
        )

    /**
     * The source is sent as its enum name unchanged, and unlike most calls here no trailing null
     * is passed.
     */
    suspend fun changeJalvedorSource(
        ticketKind: TicketKind,
        originalId: String,
        ticketSource: TicketSource,
    ): TicketOperationResult? =
        executeResult(
            { api.changeJalvedorSource(ticketKind.firstLetter, originalId, ticketSource.name) },
            "changeJalvedorSource",
            ticketKind,
            originalId,
            ticketSource
        )

    /**
     * newType is a free string sent as given, with no conversion.
     */
    suspend fun changeType(
        ticketKind: TicketKind,
        originalId: String,
        newType: String,
    ): TicketOperationResult? =
        executeResult(
            { api.changeType(ticketKind.firstLetter, originalId, newType, null) },
            "changeType",
            ticketKind,
            originalId,
            newType
        )

    /**
     * Blocking and unwrapped: an IOException from execute() reaches the caller, and no exception
     * is logged. A non-2xx response is logged and returned like a success.
     */
    @Throws(IOException::class)
    fun resolve(
        ticketKind: TicketKind,
        ticketId: String,
        transactionId: String,
    ): Response<TicketOperationResult> = with(NetworkLogger.instance) {
        val reqId = logRequest("resolve", ticketKind, ticketId, transactionId)
        val response = api.resolve(
            ticketKind.firstLetter,
            ticketId,
            transactionId,
            null
        ).execute()
        logResponse(reqId, response)
        response
    }

    /**
     * The enum name is sent without changing its case, unlike setPaymentKind.
     */
    suspend fun setChampionshipType(
        ticketKind: TicketKind,
        originalId: String,
        newValue: ChampionshipType,
    ): TicketOperationResult? =
        executeResult(
            {
                api.setChampionshipType(
                    ticketKind.firstLetter,
                    originalId,
                    newValue.name,
                    null
                )
            },
            "setChampionshipType",
            ticketKind,
            originalId,
            newValue
        )

    /**
     * The payment kind's name is uppercased before sending.
     */
    suspend fun setPaymentKind(
        ticketKind: TicketKind,
        originalId: String,
        paymentKind: PaymentKind,
    ): TicketOperationResult? =
        executeResult(
            { api.setPaymentKind(ticketKind.firstLetter, originalId, paymentKind.name.uppercase(), null) },
            "setPaymentKind",
            ticketKind,
            originalId,
            paymentKind
        )

    @Throws(IOException::class)
    fun sellTicket(
        kind: TicketKind,
        ticketId: String,
        transactionId: String,
        simulationTicketPrice: Double,
        changesHandlingType: ChangesHandlingType,
    ): Response<TicketOperationResult> = with(NetworkLogger.instance) {
        // Logging happens before the call, so the request is recorded even when execute() then
        // throws IOException, which propagates as resolve's does.
        val reqId = logRequest(
            "sell",
            kind,
            ticketId,
            transactionId,
            simulationTicketPrice,
            changesHandlingType
        )
        // The positional order here (price, handling type, then transactionId) differs from this
        // method's parameter order and has to match the API declaration.
        val response = api.sellTicket(
            kind.firstLetter,
            ticketId,
            simulationTicketPrice,
            changesHandlingType.name.uppercase(Locale.getDefault()),
            transactionId,
            null
        ).execute()
        logResponse(reqId, response)
        response
    }

    /**
     * Returns the whole response through executeResponse, like cancel and confirm.
     */
    suspend fun stopTicket(
        ticketKind: TicketKind,
        ticketId: String,
        transactionId: String,
    ): Response<TicketOperationResult>? =
        executeResponse(
            { api.stop(ticketKind.firstLetter, ticketId, transactionId, null) },
            "resolve",
            ticketKind,
            ticketId,
            transactionId
        )
}
