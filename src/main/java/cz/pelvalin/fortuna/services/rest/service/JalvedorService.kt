/*
 * Forwards betslip operations to a remote API and adapts their arguments. Most calls pass the
 * fixed DEFAULT_CHANNEL, the session token from SessionStore and the client id from
 * UserRepository, turned into a string or left null. Some calls go through logAndReturn, which
 * records the request and its outcome in NetworkLogger and unwraps the body. The other calls
 * return the API result as it is. list and listTemplate run synchronously and turn any exception
 * into null, while balances and user settings go through basicJalvedorApi with no session
 * arguments.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.api.BasicJalvedorApi
import cz.pelvalin.fortuna.services.rest.api.JalvedorApi
import fortuna.core.jalvedor.data.TerminalChannel
import fortuna.core.jalvedor.model.jalvedor.JalvedorProductType
import fortuna.core.jalvedor.model.jalvedor.JalvedorResult
import fortuna.core.jalvedor.model.jalvedor.JalvedorState
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.jalvedor.model.jalvedor.OddsChangePolicy
import fortuna.core.jalvedor.model.jalvedor.Product
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.PaymentKind
import melnotro.accountsession.SessionStore
import app.jalvedor.data.Jalvedor2
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.QrTicketData
import app.network.NetworkLogger
import java.util.Calendar
import retrofit2.Response

/**
 * Holds no state of its own. The token and client id are read again on every call, so a change of
 * session takes effect on the next request without rebuilding the service.
 */
class JalvedorService(
    private val api: JalvedorApi,
    private val basicJalvedorApi: BasicJalvedorApi,
    private val sharedAccountRepository: SessionStore,
    private val userRepository: UserRepository
) {

    // Logs the request and its response or failure; returns the body only for a successful response.
    private suspend fun <T> logAndReturn(
        name: String,
        vararg args: Any,
        f: suspend () -> Response<T>
    ): T? {

        // The id is taken before the call so that the response or the exception can be tied to
        // this request entry.
        val logId = NetworkLogger.instance.logRequest(name, *args)
        try {
            val result = f.invoke()
            NetworkLogger.instance.logResponse(logId, result)
            // A null return can mean a non-2xx status or a successful response with an empty body.
            // The caller cannot tell these two apart from the value alone.
            return if (result.isSuccessful) {
                result.body()
            } else {
                null
            }
        } catch (e: Exception) {
            // The exception is logged first and then rethrown, so callers still see it. Only
            // non-exception failures become null.
            NetworkLogger.instance.logException(logId, e)
            throw e
        }
    }

    /**
     * If clientId is null, null is passed rather than a string such as "null", because the safe
     * call short-circuits before toString.
     */
    suspend fun getJalvedor(jalvedorId: String) =
        api.getJalvedor(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId
        )

    suspend fun createJalvedor(amount: Double?) =
        api.createJalvedor(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            amount
        )

    suspend fun addLeg(
        eventId: String,
        outcomeId: String,
        product: Product
    ) = api.addLeg(
        DEFAULT_CHANNEL,
        sharedAccountRepository.ptTmpToken,
        userRepository.clientId?.toString(),
        eventId,
        outcomeId,
        product
    )

    suspend fun addLegSportcast(
        eventId: String,
        outcomeId: String,
        product: Product
    ) = api.addLegSportcast(
        DEFAULT_CHANNEL,
        sharedAccountRepository.ptTmpToken,
        userRepository.clientId?.toString(),
        eventId,
        outcomeId,
        product
    )

    /**
     * Unlike most calls here, this one sends no token or client id. The channel is the last
     * argument and the type is the literal "JALVEDOR".
     */
    suspend fun copyTicket(
        jalvedorId: String
    ) = api.copyTicket("JALVEDOR", jalvedorId, DEFAULT_CHANNEL)

    suspend fun deleteJalvedor(jalvedorId: String) =
        api.deleteJalvedor(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId
        )

    suspend fun getDetail(jalvedorId: String) =
        api.getDetail(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId
        )

    /**
     * This is not a suspend function. execute() blocks the calling thread until the response
     * arrives. Any exception yields null. An unsuccessful status still returns its Response, so
     * callers must check it.
     */
    fun list(
        offset: Int,
        limit: Int,
        products: List<Product>?,
        productType: JalvedorProductType?,
        channel: TerminalChannel?,
        types: List<JalvedorType>?,
        state: JalvedorState?,
        result: JalvedorResult?,
        dateFrom: Calendar?,
        dateTo: Calendar?
    ) = try {
        // Null filter lists stay null instead of becoming empty arrays, so an absent filter and an
        // empty filter are sent differently.
        api.list(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            offset,
            limit,
            products?.toTypedArray(),
            productType,
            channel,
            types?.toTypedArray(),
            state,
            result,
            dateFrom,
            dateTo
        ).execute()
    } catch (e: Exception) {
        // The exception is only logged. The caller receives null with no cause attached.
        FortunaLogger.instance.e(e)
        null
    }

    fun listTemplate(
        offset: Int,
        limit: Int,
        dateFrom: Calendar?,
        dateTo: Calendar?
    ) = try {
        // Uses the same blocking execute-and-catch pattern as list, but has only date and paging
        // filters.
        api.listTemplate(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            offset,
            limit,
            dateFrom,
            dateTo
        ).execute()
    } catch (e: Exception) {
        FortunaLogger.instance.e(e)
        null
    }

    suspend fun removeLeg(
        jalvedorId: String,
        legIndex: Int
    ) = api.removeLeg(
        DEFAULT_CHANNEL,
        sharedAccountRepository.ptTmpToken,
        userRepository.clientId?.toString(),
        jalvedorId,
        legIndex
    )

    suspend fun selectSystem(jalvedorId: String, selected: Boolean, systemIndex: Int) =
        api.selectSystem(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            selected,
            systemIndex
        )

    /**
     * This calls the same api.setStake as setStake below. It returns the raw result with no
     * network logging and no body unwrapping.
     */
    suspend fun setBestslipStake(jalvedorId: String, stake: Double) =
        api.setStake(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            stake
        )

    /** The stake of the whole slip when isAllIn, otherwise of the system at position. */
    suspend fun updateStake(jalvedorId: String, position: Int, isAllIn: Boolean, stakeValue: Double) =
        if (isAllIn) setBestslipStake(jalvedorId, stakeValue)
        else setCombinedJalvedorStake(jalvedorId, position, "SYSTEM", stakeValue)

    suspend fun setJalvedorChannel(jalvedorId: String, channel: TerminalChannel) =
        api.setJalvedorChannel(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            channel
        )

    suspend fun setJalvedorType(jalvedorId: String, type: JalvedorType) =
        api.setJalvedorType(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            type
        )

    /**
     * The arguments are reordered for the API as amount, id, index, although this method takes
     * index, id, amount. For example, updateStake(jId, 2, false, 5.0) sends amount 5.0, id
     * "SYSTEM" and index 2.
     */
    suspend fun setCombinedJalvedorStake(jalvedorId: String, index: Int, id: String, amount: Double) =
        api.setCombinedJalvedorStake(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            amount,
            id,
            index
        )

    /**
     * Here index comes before id, the reverse of the order used by setCombinedJalvedorStake.
     */
    suspend fun setLegGroup(jalvedorId: String, index: Int, id: String) =
        api.setLegGroup(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            index,
            id
        )

    /**
     * Returns the unwrapped body, or null for an unsuccessful status. An exception propagates
     * after it is logged.
     */
    suspend fun setStake(jalvedorId: String, amount: Double) = logAndReturn(
        "setStake",
        jalvedorId,
        amount
    ) {
        api.setStake(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            amount
        )
    }

    /**
     * groupIndex is both logged and sent after the amount, so the log entry matches the request
     * arguments.
     */
    suspend fun setCombiStake(jalvedorId: String, amount: Double, groupIndex: Int) = logAndReturn(
        "setCombiStake",
        jalvedorId,
        amount,
        groupIndex
    ) {
        api.setCombiStake(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            amount,
            groupIndex
        )
    }

    suspend fun storeJalvedor(jalvedorId: String) =
        api.storeJalvedor(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId
        )

    suspend fun switchPaymentType(jalvedorId: String, kind: PaymentKind) =
        api.switchPaymentType(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            when(kind) {
                // The when is used as an argument expression, so it must cover every PaymentKind.
                // Adding a value to the enum stops compilation here until a mapping is given. For
                // example, POINTS is sent as "LOYALTY_POINTS".
                PaymentKind.CREDIT -> "ACCOUNT"
                PaymentKind.POINTS -> "LOYALTY_POINTS"
                PaymentKind.UNSUPPORTED -> "UNSUPPORTED"
            }
        )

    /**
     * No channel argument is passed here, unlike the other jalvedor calls.
     */
    suspend fun toggleBonus(jalvedorId: String, value1: String, value2: String) =
        api.toggleBonus(
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            jalvedorId,
            value1,
            value2
        )

    /**
     * A null jalvedorId is sent as an empty string, so the request is still made.
     */
    suspend fun copyTicket(jalvedor: Jalvedor2) =
        api.copyTicket("JALVEDOR", jalvedor.jalvedorId ?: "", DEFAULT_CHANNEL)


    /**
     * QR tickets are copied as templates by their jalvedorToken, not as betslips by id.
     */
    suspend fun copyTicket(ticket: QrTicketData) =
        api.copyTicket("JALVEDOR_TEMPLATE", ticket.jalvedorToken ?: "", DEFAULT_CHANNEL)

    /**
     * The overaskId here is the same key used by getStatus and rejectStakeRestriction. Each of the
     * three returns null on an unsuccessful status.
     */
    suspend fun confirmStakeRestriction(overaskId: String) = logAndReturn(
        "confirmStakeRestriction",
        overaskId
    ) {
        api.confirmStakeRestriction(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            overaskId
        )
    }

    /**
     * Like confirmStakeRestriction, this is logged by name with only overaskId as an argument.
     */
    suspend fun getStatus(overaskId: String) = logAndReturn(
        "getStatus",
        overaskId
    ) {
        api.getStatus(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            overaskId
        )
    }

    /**
     * This and the two settings calls below pass no channel, token or client id. They are plain
     * delegations.
     */
    suspend fun loadBalances() = basicJalvedorApi.loadBalances()

    suspend fun loadJalvedorSettingsLimits() = api.loadJalvedorSettingsLimits()

    /**
     * This reads the user limits through basicJalvedorApi, while loadJalvedorSettingsLimits goes
     * through api.
     */
    suspend fun loadJalvedorSettingsUserLimits() = basicJalvedorApi.loadJalvedorSettingsLimitsUser()

    suspend fun rejectStakeRestriction(overaskId: String) = logAndReturn(
        "rejectStakeRestriction",
        overaskId
    ) {
        api.rejectStakeRestriction(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            overaskId
        )
    }

    /**
     * Any result of the call is discarded, so this returns Unit. Exceptions still reach the caller
     * unlogged.
     */
    suspend fun setJalvedorSettingsUserLimits(limits: CombinedJalvedorSettingsData) {
        basicJalvedorApi.setJalvedorSettingsLimitsUser(limits)
    }

    /**
     * Only jalvedorId goes to the network log, while username is still sent in the request.
     */
    suspend fun submit(username: String, jalvedorId: String, oddsChangePolicy: OddsChangePolicy) = logAndReturn(
        "submit",
        jalvedorId
    ) {
        // oddsChangePolicy is passed through unchanged. A null body after a non-2xx status is the
        // only failure signal that does not throw.
        api.submit(
            DEFAULT_CHANNEL,
            sharedAccountRepository.ptTmpToken,
            userRepository.clientId?.toString(),
            username,
            jalvedorId,
            oddsChangePolicy
        )
    }

    companion object {
        /**
         * Shared by every channel-carrying request in this class. toggleBonus and the
         * basicJalvedorApi calls do not send it.
         */
        val DEFAULT_CHANNEL = TerminalChannel.MOBILE_ONLINE
    }
}
