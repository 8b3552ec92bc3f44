/*
 * Holds a betting-history filter as a date range plus four integer bit masks (status, kind, mode,
 * channel) and turns those masks into the ticket enums that callers query with. The setters
 * rebuild a mask from scratch out of booleans, and the has/is accessors and the enum getters read
 * the mask back. The companion builds a default filter from the app configuration and can overlay
 * values parsed from a URI's query parameters onto that default. Equality and hashing compare
 * dates only by year and day of year, and the parcel code writes and reads the fields in one fixed
 * order.
 */
package betting.history.filter

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.TicketMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Every property is a var, so the setters below and external code mutate one shared instance
 * rather than copying it.
 */
data class BettingHistoryFilter(
    var calendarFrom: Calendar? = null,
    var calendarTo: Calendar? = null,
    var status: Int = 0,
    var kind: Int = 0,
    var mode: Int = 0,
    var channel: Int = 0
) : Parcelable {
    /**
     * When the ALL bit is set it wins and yields null. Otherwise the first set bit in the order
     * web, mobile, retail shop decides, so a mask with web and mobile (0x06) yields INET. An empty
     * mask also yields null.
     */
    val channelEnum: StationKind?
        get() = if (hasChannelAll()) {
            null
        } else {
            when {
                hasChannelWeb() -> StationKind.INET
                hasChannelMobile() -> StationKind.MOBILE
                hasChannelRetailShop() -> StationKind.BRANCH
                else -> null
            }
        }

    /**
     * Builds a new list on every read, adding one entry for each set mode bit. OTHER expands to
     * three ticket modes, so mode 0x09 (SOLO and OTHER) yields four entries, and mode 0 yields an
     * empty list.
     */
    val modeEnum: List<TicketMode>
        get() = mutableListOf<TicketMode>().also {
            if (isModeSolo) it.add(TicketMode.SOLO)
            if (isModeAko) it.add(TicketMode.AKO)
            if (isModeCombi) it.add(TicketMode.COMBI)
            if (isModeSystem) it.add(TicketMode.SYSTEM)
            if (isModeFalc) it.add(TicketMode.FALC)
            if (isModeOther) {
                it.add(TicketMode.BACK_PASSING)
                it.add(TicketMode.EXPERT)
                it.add(TicketMode.PROFI)
            }
        }

    /**
     * Works like channelEnum: ALL (0x01) gives null. Otherwise only the first match in the order
     * cashed, pending, lost, cash-out, canceled is returned, so a mask with pending and lost
     * (0x0C) gives ACCEPTED.
     */
    val statusEnum: TicketStatus?
        get() = if (hasStatusAll()) {
            null
        } else {
            when {
                hasStatusCashed() -> TicketStatus.CASHED
                hasStatusPending() -> TicketStatus.ACCEPTED
                hasStatusLost() -> TicketStatus.NON_WINNING
                hasStatusCashOut() -> TicketStatus.EARLY_CASHOUT
                hasStatusCanceled() -> TicketStatus.CANCELED
                else -> null
            }
        }

    /**
     * The masks must match exactly, while the two calendars count as equal when their year and day
     * of year match, so different times on the same day compare equal. When only one side has a
     * calendar the filters differ, and when both are null they match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as BettingHistoryFilter
        if (status != other.status) return false
        if (kind != other.kind) return false
        if (mode != other.mode) return false
        if (channel != other.channel) return false
        // The inner let returns Unit whenever both calendars are present, so the run fallback runs
        // only when the other calendar is null, and the reference comparison there then fails.
        calendarFrom?.let { from ->
            other.calendarFrom?.let { otherFrom ->
                if (from.get(Calendar.YEAR) != otherFrom.get(Calendar.YEAR)) return false
                if (from.get(Calendar.DAY_OF_YEAR) != otherFrom.get(Calendar.DAY_OF_YEAR)) return false
            } ?: run {
                if (calendarFrom != other.calendarFrom) return false
            }
        } ?: run {
            if (calendarFrom != other.calendarFrom) return false
        }
        // Same year and day-of-year rule as for calendarFrom, applied to the end of the range.
        calendarTo?.let { to ->
            other.calendarTo?.let { otherTo ->
                if (to.get(Calendar.YEAR) != otherTo.get(Calendar.YEAR)) return false
                if (to.get(Calendar.DAY_OF_YEAR) != otherTo.get(Calendar.DAY_OF_YEAR)) return false
            } ?: run {
                if (calendarTo != other.calendarTo) return false
            }
        } ?: run {
            if (calendarTo != other.calendarTo) return false
        }
        return true
    }

    /**
     * Hashes each calendar as 31 * year + dayOfYear, matching what equals compares, so filters
     * that are equal by date also hash alike. A null calendar adds 0.
     */
    override fun hashCode(): Int {
        var result = calendarFrom?.let { 31 * it.get(Calendar.YEAR) + it.get(Calendar.DAY_OF_YEAR) } ?: 0
        result = 31 * result + (calendarTo?.let { 31 * it.get(Calendar.YEAR) + it.get(Calendar.DAY_OF_YEAR) } ?: 0)
        result = 31 * result + status
        result = 31 * result + kind
        result = 31 * result + mode
        result = 31 * result + channel
        return result
    }

    /**
     * Clears the mask first, so a flag left false is removed rather than kept from the previous
     * value. The flags can combine: all and web together give 0x03.
     */
    fun setChannels(all: Boolean, web: Boolean, mobile: Boolean, retailShop: Boolean) {
        channel = 0
        if (all) {
            channel = channel or CHANNEL_ALL
        }
        if (web) {
            channel = channel or CHANNEL_WEB
        }
        if (mobile) {
            channel = channel or CHANNEL_MOBILE
        }
        if (retailShop) {
            channel = channel or CHANNEL_RETAIL_SHOP
        }
    }

    /**
     * Resets kind and ORs in each selected bit. main and saved give 0x01 | 0x08 = 0x09.
     */
    fun setKind(main: Boolean, live: Boolean, egames: Boolean, saved: Boolean) {
        kind = 0
        if (main) {
            kind = kind or KIND_MAIN
        }
        if (live) {
            kind = kind or KIND_LIVE
        }
        if (egames) {
            kind = kind or KIND_EGAMES
        }
        if (saved) {
            kind = kind or KIND_SAVED
        }
    }

    /**
     * Resets mode before it ORs in bits, so calling it always replaces the whole mode selection.
     */
    fun setMode(
        solo: Boolean,
        ako: Boolean,
        combi: Boolean,
        other: Boolean,
        system: Boolean,
        falc: Boolean,
        akoWithSolo: Boolean
    ) {
        mode = 0
        // With akoWithSolo, solo=true sets 0x01 | 0x02 = 0x03, and solo=false leaves both bits
        // clear whatever ako is.
        if (akoWithSolo) {
            // SOLO and AKO are selected together; the separate AKO flag is ignored
            if (solo) {
                mode = mode or MODE_SOLO or MODE_AKO
            }
        } else {
            if (solo) {
                mode = mode or MODE_SOLO
            }
            if (ako) {
                mode = mode or MODE_AKO
            }
        }
        if (combi) {
            mode = mode or MODE_COMBI
        }
        if (other) {
            mode = mode or MODE_OTHER
        }
        if (system) {
            mode = mode or MODE_SYS
        }
        if (falc) {
            mode = mode or MODE_FALC
        }
    }

    /**
     * Resets status and ORs in one bit per true flag. Several flags can be set at once, but
     * statusEnum reports only one of them.
     */
    fun setStatus(
        all: Boolean,
        cashed: Boolean,
        pending: Boolean,
        lost: Boolean,
        cashOut: Boolean,
        canceled: Boolean
    ) {
        status = 0
        if (all) {
            status = status or STATUS_ALL
        }
        if (cashed) {
            status = status or STATUS_CASHED
        }
        if (pending) {
            status = status or STATUS_PENDING
        }
        if (lost) {
            status = status or STATUS_LOST
        }
        if (cashOut) {
            status = status or STATUS_CASH_OUT
        }
        if (canceled) {
            status = status or STATUS_CANCELED
        }
    }

    /**
     * Kotlin's named infix and binds tighter than >, so this reads as (value and mask) > 0. It is
     * true when any bit of the mask is present in the value.
     */
    private fun isMaskSet(value: Int, mask: Int): Boolean {
        return value and mask > 0
    }

    /**
     * Returns 0 because the parcel holds only serializables and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun hasChannelAll(): Boolean {
        return isMaskSet(channel, CHANNEL_ALL)
    }

    fun hasChannelMobile(): Boolean {
        return isMaskSet(channel, CHANNEL_MOBILE)
    }

    fun hasChannelRetailShop(): Boolean {
        return isMaskSet(channel, CHANNEL_RETAIL_SHOP)
    }

    fun hasChannelWeb(): Boolean {
        return isMaskSet(channel, CHANNEL_WEB)
    }

    fun hasStatusAll(): Boolean {
        return isMaskSet(status, STATUS_ALL)
    }

    fun hasStatusCanceled(): Boolean {
        return isMaskSet(status, STATUS_CANCELED)
    }

    fun hasStatusCashOut(): Boolean {
        return isMaskSet(status, STATUS_CASH_OUT)
    }

    fun hasStatusCashed(): Boolean {
        return isMaskSet(status, STATUS_CASHED)
    }

    fun hasStatusLost(): Boolean {
        return isMaskSet(status, STATUS_LOST)
    }

    fun hasStatusPending(): Boolean {
        return isMaskSet(status, STATUS_PENDING)
    }

    val isKindEgames: Boolean
        get() = isMaskSet(kind, KIND_EGAMES)

    val isKindLive: Boolean
        get() = isMaskSet(kind, KIND_LIVE)

    val isKindMain: Boolean
        get() = isMaskSet(kind, KIND_MAIN)

    val isKindSaved: Boolean
        get() = isMaskSet(kind, KIND_SAVED)

    /**
     * True when any kind bit is set. It is false after setKind is called with all four flags
     * false.
     */
    val isKindSet: Boolean
        get() = kind != 0

    val isModeAko: Boolean
        get() = isMaskSet(mode, MODE_AKO)

    val isModeCombi: Boolean
        get() = isMaskSet(mode, MODE_COMBI)

    val isModeFalc: Boolean
        get() = isMaskSet(mode, MODE_FALC)

    val isModeOther: Boolean
        get() = isMaskSet(mode, MODE_OTHER)

    val isModeSolo: Boolean
        get() = isMaskSet(mode, MODE_SOLO)

    val isModeSystem: Boolean
        get() = isMaskSet(mode, MODE_SYS)

    /**
     * Prints the raw integer masks, not the decoded enums.
     */
    override fun toString(): String {
        return "BettingHistoryFilter(calendarFrom=$calendarFrom, calendarTo=$calendarTo, status=$status, kind=$kind, mode=$mode, channel=$channel)"
    }

    /**
     * Calendars go through Java serialization, and a null calendar is written as a null
     * serializable. ParcelCreator must read the fields back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(calendarFrom)
        dest.writeSerializable(calendarTo)
        dest.writeInt(status)
        dest.writeInt(kind)
        dest.writeInt(mode)
        dest.writeInt(channel)
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them. Changing the order in one
     * place without the other would mix up the calendars or masks.
     */
    class ParcelCreator : Parcelable.Creator<BettingHistoryFilter> {
        override fun createFromParcel(parcel: Parcel): BettingHistoryFilter {
            return BettingHistoryFilter(
                calendarFrom = parcel.readSerializable() as Calendar?,
                calendarTo = parcel.readSerializable() as Calendar?,
                status = parcel.readInt(),
                kind = parcel.readInt(),
                mode = parcel.readInt(),
                channel = parcel.readInt()
            )
        }

        /**
         * Array form required by Parcelable.Creator. The slots start as null.
         */
        override fun newArray(size: Int): Array<BettingHistoryFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BettingHistoryFilter> = ParcelCreator()

        /**
         * Names of the query parameters that createBettingHistoryFilter recognises. Parameters
         * with any other name are ignored.
         */
        private const val QUERY_TICKET_FROM = "from"
        private const val QUERY_TICKET_TO = "to"
        private const val QUERY_TICKET_STATE = "state"
        private const val QUERY_TICKET_TYPE = "type"
        private const val QUERY_TICKET_MODE = "mode"
        private const val QUERY_TICKET_CHANNEL = "channel"
        private const val QUERY_VALUE_ALL = "ALL"
        private const val QUERY_VALUE_LOST = "LOST"
        private const val QUERY_VALUE_PENDING = "PENDING"
        private const val QUERY_VALUE_CANCELED = "CANCELED"
        private const val QUERY_VALUE_CASHOUT = "CASHOUT"
        private const val QUERY_VALUE_CASHED = "CASHED"
        private const val QUERY_VALUE_MAIN = "MAIN"
        private const val QUERY_VALUE_LIVE = "LIVE"
        private const val QUERY_VALUE_EGAME = "IVG"
        private const val QUERY_VALUE_SAVED = "SAVED"
        /**
         * The mode tokens are public, while the other query tokens are private to this class.
         */
        const val QUERY_VALUE_SOLO = "SOLO"
        const val QUERY_VALUE_AKO = "AKO"
        const val QUERY_VALUE_COMBI = "COMBI"
        const val QUERY_VALUE_OTHER = "OTHER"
        const val QUERY_VALUE_SYSTEM = "SYSTEM"
        const val QUERY_VALUE_FALC = "FALC"
        private const val QUERY_VALUE_WEB = "WEB"
        private const val QUERY_VALUE_MOBILE = "MOBILE"
        private const val QUERY_VALUE_SHOP = "SHOP"
        /**
         * Each group is a separate bit space, so the same value, such as 0x01, means different
         * things in status, kind, mode and channel.
         */
        private const val STATUS_ALL = 0x01
        private const val STATUS_CASHED = 0x02
        private const val STATUS_PENDING = 0x04
        private const val STATUS_LOST = 0x08
        private const val STATUS_CASH_OUT = 0x10
        private const val STATUS_CANCELED = 0x20
        private const val KIND_MAIN = 0x01
        private const val KIND_LIVE = 0x02
        private const val KIND_EGAMES = 0x04
        private const val KIND_SAVED = 0x08
        private const val MODE_SOLO = 0x01
        private const val MODE_AKO = 0x02
        private const val MODE_COMBI = 0x04
        private const val MODE_OTHER = 0x08
        private const val MODE_SYS = 0x10
        private const val MODE_FALC = 0x20
        private const val CHANNEL_ALL = 0x01
        private const val CHANNEL_WEB = 0x02
        private const val CHANNEL_MOBILE = 0x04
        private const val CHANNEL_RETAIL_SHOP = 0x08
        /**
         * Kind codes used when no configuration is present. createDefaultFilter accepts only M, L,
         * S and E.
         */
        private val DEFAULT_TICKET_KINDS = arrayOf(
            "M",
            "L",
            "S"
        )

        /**
         * Returns null when the URI has no query parameters at all. Otherwise it starts from
         * createDefaultFilter and replaces only the fields whose parameters are present. Each
         * parameter name appears once in the name set, and for a repeated name getQueryParameter
         * returns its first value.
         */
        @SuppressLint("SimpleDateFormat")
        fun createBettingHistoryFilter(
            uri: Uri,
            withAkoSolo: Boolean
        ): BettingHistoryFilter? {
            val parameterNames = uri.queryParameterNames
            if (parameterNames.size > 0) {
                // Reads the global configuration, so createDefaultFilter can throw here if that
                // configuration lists an unknown ticket kind.
                val filter = createDefaultFilter(ConfigurationHolder.configuration)
                val clonedParameterNames = ArrayList(parameterNames)
                for (parameterName in clonedParameterNames) {
                    when (parameterName) {
                        // Dates use the pattern yyyyMMdd in the default time zone. A value that
                        // does not parse sets calendarFrom to null, which removes any lower bound.
                        QUERY_TICKET_FROM -> {
                            var from: Calendar? = Calendar.getInstance()
                            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
                            try {
                                from?.time = simpleDateFormat.parse(uri.getQueryParameter(parameterName))
                            } catch (e: ParseException) {
                                // intentionally swallowed
                                from = null
                            }
                            filter.calendarFrom = from
                        }
                        // Parsed the same way as the start date. A value that does not parse
                        // clears calendarTo.
                        QUERY_TICKET_TO -> {
                            var to: Calendar? = Calendar.getInstance()
                            val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
                            try {
                                to?.time = simpleDateFormat.parse(uri.getQueryParameter(parameterName))
                            } catch (e: ParseException) {
                                // intentionally swallowed
                                to = null
                            }
                            filter.calendarTo = to
                        }
                        // Takes a comma-separated list, drops trailing empty tokens and ignores
                        // unknown tokens. Then it replaces the whole mode mask, so mode=SOLO,COMBI
                        // without withAkoSolo gives 0x05, and a list with no known token gives 0.
                        QUERY_TICKET_MODE -> {
                            val modes =
                                uri.getQueryParameter(parameterName).orEmpty().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            var mainSolo = false
                            var mainAko = false
                            var mainCombo = false
                            var mainOther = false
                            var mainSystem = false
                            var mainFalc = false
                            for (mode in modes) {
                                when (mode) {
                                    QUERY_VALUE_SOLO -> mainSolo = true
                                    QUERY_VALUE_AKO -> mainAko = true
                                    QUERY_VALUE_COMBI -> mainCombo = true
                                    QUERY_VALUE_OTHER -> mainOther = true
                                    QUERY_VALUE_SYSTEM -> mainSystem = true
                                    QUERY_VALUE_FALC -> mainFalc = true
                                }
                            }
                            filter.setMode(
                                mainSolo,
                                mainAko,
                                mainCombo,
                                mainOther,
                                mainSystem,
                                mainFalc,
                                withAkoSolo
                            )
                        }
                        // Comma-separated like mode, but this replaces the configured default
                        // kinds. type=LIVE gives kind 0x02 even when the configuration allowed
                        // more kinds.
                        QUERY_TICKET_TYPE -> {
                            val kinds =
                                uri.getQueryParameter(parameterName).orEmpty().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            var main = false
                            var live = false
                            var egames = false
                            var saved = false
                            for (kind in kinds) {
                                when (kind) {
                                    QUERY_VALUE_MAIN -> main = true
                                    QUERY_VALUE_LIVE -> live = true
                                    QUERY_VALUE_EGAME -> egames = true
                                    QUERY_VALUE_SAVED -> saved = true
                                }
                            }
                            filter.setKind(main, live, egames, saved)
                        }
                        // Unlike mode and type, state takes a single token. An unrecognised value,
                        // such as a list, clears status to 0, so hasStatusAll is false and
                        // statusEnum is null.
                        QUERY_TICKET_STATE -> {
                            val state = uri.getQueryParameter(parameterName)
                            var stateAll = false
                            var stateCashed = false
                            var statePending = false
                            var stateLost = false
                            var stateCashout = false
                            var stateCanceled = false
                            when (state) {
                                QUERY_VALUE_ALL -> stateAll = true
                                QUERY_VALUE_LOST -> stateLost = true
                                QUERY_VALUE_PENDING -> statePending = true
                                QUERY_VALUE_CASHED -> stateCashed = true
                                QUERY_VALUE_CASHOUT -> stateCashout = true
                                QUERY_VALUE_CANCELED -> stateCanceled = true
                            }
                            filter.setStatus(
                                stateAll,
                                stateCashed,
                                statePending,
                                stateLost,
                                stateCashout,
                                stateCanceled
                            )
                        }
                        // Also a single token. An unknown value clears the channel mask, which
                        // replaces the default ALL, so channelEnum becomes null.
                        QUERY_TICKET_CHANNEL -> {
                            val eventWeb = uri.getQueryParameter(parameterName)
                            var channelAll = false
                            var channelWeb = false
                            var channelMobile = false
                            var channelShop = false
                            when (eventWeb) {
                                QUERY_VALUE_ALL -> channelAll = true
                                QUERY_VALUE_WEB -> channelWeb = true
                                QUERY_VALUE_MOBILE -> channelMobile = true
                                QUERY_VALUE_SHOP -> channelShop = true
                            }
                            filter.setChannels(channelAll, channelWeb, channelMobile, channelShop)
                        }
                    }
                }
                return filter
            }
            return null
        }

        /**
         * Uses the configured ticket kinds, or M, L and S when there is no configuration, and
         * throws for any other code. It selects every status and every channel and leaves dates
         * and mode empty. With the fallback kinds, kind is 0x01 | 0x02 | 0x08 = 0x0B.
         */
        fun createDefaultFilter(configuration: AppConfiguration?): BettingHistoryFilter {
            val kinds =
                configuration?.availableTicketKinds ?: DEFAULT_TICKET_KINDS
            var filterM = false
            var filterL = false
            var filterS = false
            var filterE = false
            for (kind in kinds) {
                when (kind) {
                    "M" -> filterM = true
                    "L" -> filterL = true
                    "S" -> filterS = true
                    "E" -> filterE = true
                    else -> throw RuntimeException("Unknown ticketKind $kind")
                }
            }
            return BettingHistoryFilter().apply {
                calendarFrom = null
                calendarTo = null
                setStatus(
                    true, false, false, false,
                    false, false
                )
                // The argument order is main, live, egames, saved, so code E maps to egames and
                // code S maps to saved.
                setKind(filterM, filterL, filterE, filterS)
                setChannels(true, false, false, false)
            }
        }
    }
}
