/*
 * Holds one betting ticket as a data class whose fields are mostly nullable. It can be filled by
 * Gson, with one field renamed from its JSON key, or by the secondary constructor, which maps the
 * retail service's names. It is passed between Android components as a Parcelable. The derived
 * properties and checks read only the stored fields: refreshPeriod turns status, selling status
 * and kind into a polling interval, and the others test mode, status, groups and charge ratios.
 * writeToParcel and TicketInfoCreator.createFromParcel share one field order and one encoding, so
 * a field added, removed or moved must change in both at the same position.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import fortuna.core.jalvedor.model.StationKind
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.ticket.data.CurrencyCode
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketItem
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketLeg
import fortuna.core.ticket.data.TicketMode
import melnotro.ticket.BetInfo
import melnotro.ticket.Combination
import java.util.ArrayList
import org.joda.time.DateTime

/**
 * Every property except kind and isTicketScanned defaults to null, so readers must handle absent
 * values; kind has no default and must always be passed, even as null. As a data class, equals,
 * hashCode and copy cover all these constructor properties, including the lists.
 */
data class TicketInfo(
    val group: List<BetGroup>? = null,
    val totalPrice: Double? = null,
    val totalTaking: Double? = null,
    val totalWin: Double? = null,
    val eventualPrize: List<Prize>? = null,
    val acceptedKind: StationKind? = null,
    val extraChargeRatio: Double? = null,
    val sellingPrice: Double? = null,
    val sellingStatus: Int? = null,
    val totalOddsValue: Double? = null,
    val extraChargeValue: Double? = null,
    val items: List<TicketItem>? = null,
    val handlingChargeRatio: Double? = null,
    val handlingChargeValue: Double? = null,
    val totalBetValue: Double? = null,
    val combinations: List<Combination>? = null,
    val currency: CurrencyCode? = null,
    val ticketID: String? = null,
    val status: TicketStatus? = null,
    val kind: TicketKind?,
    val mode: TicketMode? = null,
    @SerializedName("dateTimeZoned") val dateTime: DateTime? = null,
    val clientID: Int? = null,
    val nickname: String? = null,
    val username: String? = null,
    val protectionCode: String? = null,
    val paymentKind: PaymentKind? = null,
    val totalPointsPayValue: Int? = null,
    val shortCode: String? = null,
    val resultedTimeZonedTime: DateTime? = null,
    val cashedTimeZonedTime: DateTime? = null,
    val betInfos: List<BetInfo>? = null,
    val bonusAmount: Double? = null,
    val bonusPercentage: Double? = null,
    val cancelAllowed: Boolean? = null,
    val shared: Boolean? = null,
    val inspirationsCount: Int? = null,
    val isTicketScanned: Boolean = false,
) : Parcelable {

    /**
     * A ticket read from the retail (SSBT) service, by that service's names: the stake is the
     * price, the possible (gross) win the taking, the potential winning the win, the pay-in the
     * bet value and the processing fee the handling charge. The legs come in the groups; the
     * ticket itself has no list of legs and no live flag.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        groups: List<BetGroup>?,
        payin2: Double?,
        possibleWin: Double?,
        potentialWinning: Double?,
        acceptedKind: StationKind?,
        odds: Double?,
        legs: List<TicketLeg>?,
        placementProcessingFeeRate: Double?,
        placementProcessingFeeAmount: Double?,
        stake: Double?,
        currency: CurrencyCode?,
        ticketID: String?,
        status: TicketStatus?,
        ticketKind: TicketKind?,
        type: TicketMode?,
        submitTime: DateTime?,
        submitClerk: String?,
        kind: PaymentKind?,
        shortCode: String?,
        validTime: DateTime?,
        cashoutTime: DateTime?,
        bonusAmount: Double?,
        bonusPercentage: Double?,
        isLive: Boolean,
    ) : this(
        group = groups,
        totalPrice = stake,
        totalTaking = possibleWin,
        totalWin = potentialWinning,
        acceptedKind = acceptedKind,
        totalOddsValue = odds,
        handlingChargeRatio = placementProcessingFeeRate,
        handlingChargeValue = placementProcessingFeeAmount,
        totalBetValue = payin2,
        currency = currency,
        ticketID = ticketID,
        status = status,
        kind = ticketKind,
        mode = type,
        dateTime = submitTime,
        username = submitClerk,
        paymentKind = kind,
        shortCode = shortCode,
        resultedTimeZonedTime = validTime,
        cashedTimeZonedTime = cashoutTime,
        bonusAmount = bonusAmount,
        bonusPercentage = bonusPercentage,
    )

    /**
     * Returns refresh period in milliseconds, based on ticket's kind and selling
     * status
     *
     * @return millis
     */
    val refreshPeriod: Int
        get() {
            // Tickets in a cashed, early-cashed or non-winning state never refresh, whatever their
            // selling status or kind; this check runs first, so it wins over everything below.
            status?.let {
                if (listOf(
                        TicketStatus.CASHED,
                        TicketStatus.EARLY_CASHED,
                        TicketStatus.NON_WINNING
                    ).contains(it)
                ) return REFRESH_NONE
            }

            sellingStatus?.let {
                when (it) {
                    // Selling status 20 is the only status that depends on kind: LIVE polls every
                    // 5 s, MAIN every 30 s, and a null or any other kind does not poll at all.
                    20 ->
                        return when (kind) {
                            null -> REFRESH_NONE
                            TicketKind.LIVE -> REFRESH_5_SECS
                            TicketKind.MAIN -> REFRESH_30_SECS
                            else -> REFRESH_NONE
                        }

                    // Statuses 21, 22 and 23 poll every 5 s whatever the kind.
                    21,
                    22,
                    23,
                    ->
                        return REFRESH_5_SECS
                    else -> {
                        // Falls through to the kind check below
                    }
                }
            }
            // This is reached when sellingStatus is null or outside 20 to 23: only LIVE gets 5 s,
            // and every other kind, null included, gets 30 s. Example: with status null,
            // sellingStatus 5 and kind MAIN the result is 30000. With sellingStatus 20 and kind
            // null it is -1, but with sellingStatus null and kind null it is 30000.
            if (kind != TicketKind.LIVE) return REFRESH_30_SECS
            return REFRESH_5_SECS
        }

    /**
     * Returns `true` for a system ticket whose "T" group contains the bet
     *
     * @param bet required bet
     *
     * @return bet state
     */
    fun isSystemBetFix(bet: Bet): Boolean {
        // A mode other than SYSTEM, including null, returns false without looking at the groups.
        if (mode != TicketMode.SYSTEM) {
            return false
        }
        // Only the first group labelled "T" is searched, and any later group with the same label
        // is ignored; a null group list or no such group yields false.
        val tBetGroup = group?.firstOrNull { it.group == GROUP_T }
        // Membership uses Bet's equals, so a match depends on how Bet compares instances.
        return tBetGroup?.betType?.contains(bet) ?: false
    }

    /**
     * `true` if any bet type of any group is active
     */
    val isTicketImportable: Boolean
        get() {
            // Returns as soon as one active bet type is found; a null group list, a null betType
            // list and null entries are all skipped, and active must be exactly true.
            group?.forEach { g ->
                g.betType?.forEach { bt ->
                    if (bt?.active == true) {
                        return true
                    }
                }
            }
            return false
        }

    // The ratio is multiplied by 100 and truncated toward zero, so 0.035 gives 3 and a null ratio
    // gives 0.
    val handlingChargeRatioInPercent: Int
        get() = handlingChargeRatio?.let { (it * 100).toInt() } ?: 0

    // Gives the share left after the handling charge: 0.05 gives 0.95, and null stays null instead
    // of defaulting to 1.
    val handlingChargeRatioReversed: Double?
        get() = handlingChargeRatio?.let {
            1 - it
        }

    // False for both a null and an empty list.
    fun hasCombinations() = combinations?.isNotEmpty() == true

    // A ticket counts as valid when it has at least one group or, with no groups, when its
    // accepted kind is SSBT.
    fun hasValidData() = group?.isNotEmpty() == true || acceptedKind == StationKind.SSBT

    // True for every mode except SOLO, AKO and FALC, a null mode included.
    fun hasWinInfo(): Boolean {
        return mode != TicketMode.SOLO &&
            mode != TicketMode.AKO && mode != TicketMode.FALC
    }

    // True only for the early-winning and early-cashed states.
    fun isEarlyCashedOut(): Boolean {
        return status == TicketStatus.EARLY_WINNING || status == TicketStatus.EARLY_CASHED
    }

    // Null, zero and negative selling statuses count as available; a positive status is available
    // unless it is 5 or lies in 10 to 16. Example: 12 gives false and 20 gives true.
    fun isEcAvailableSellingStatus() = (sellingStatus ?: 0) <= 0 || sellingStatus !in listOf(5, 10, 11, 12, 13, 14, 15, 16)

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents() = 0

    // Each nullable field is written as an int marker, 1 for present and 0 for null, followed by
    // its value only when present. Lists add their size after the marker and then each element,
    // enums are written by name, and booleans as 1 or 0. Strings and DateTime values use
    // writeString and writeSerializable, which carry null themselves, so they get no marker.
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Bet groups are written with their own writeToParcel, without a class name, so the reader
        // must rebuild them through BetGroup.CREATOR at the same position.
        group?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (betGroup in it) betGroup.writeToParcel(out, flags)
        } ?: kotlin.run { out.writeInt(0) }
        totalPrice?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        totalTaking?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        totalWin?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        // Prizes, like bet groups, are written field by field and read back through Prize.CREATOR.
        eventualPrize?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (prize in it) prize.writeToParcel(out, flags)
        } ?: kotlin.run { out.writeInt(0) }
        // Enum constants are stored by name, so a parcel holding a name that no longer matches a
        // constant cannot be read back.
        acceptedKind?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        extraChargeRatio?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        sellingPrice?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        sellingStatus?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        totalOddsValue?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        extraChargeValue?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        // Items are written with writeParcelable, which records the class name so that
        // readParcelable can find the concrete class; the reader asserts that each element is
        // non-null.
        items?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (item in it) out.writeParcelable(item, flags)
        } ?: kotlin.run { out.writeInt(0) }
        handlingChargeRatio?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        handlingChargeValue?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        totalBetValue?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        combinations?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (combination in it) out.writeParcelable(combination, flags)
        } ?: kotlin.run { out.writeInt(0) }
        currency?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        // ticketID has no marker because writeString already encodes null.
        out.writeString(ticketID)
        status?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        kind?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        mode?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        // DateTime goes through Java serialization, which Joda-Time's DateTime supports; a null
        // value is written as a null serializable.
        out.writeSerializable(dateTime)
        clientID?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(nickname)
        out.writeString(username)
        out.writeString(protectionCode)
        paymentKind?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: kotlin.run { out.writeInt(0) }
        totalPointsPayValue?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(shortCode)
        out.writeSerializable(resultedTimeZonedTime)
        out.writeSerializable(cashedTimeZonedTime)
        betInfos?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (betInfo in it) out.writeParcelable(betInfo, flags)
        } ?: kotlin.run { out.writeInt(0) }
        bonusAmount?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        bonusPercentage?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: kotlin.run { out.writeInt(0) }
        // A nullable boolean takes two ints: the presence marker and then 1 or 0 for the value.
        cancelAllowed?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: kotlin.run { out.writeInt(0) }
        shared?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: kotlin.run { out.writeInt(0) }
        inspirationsCount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        // isTicketScanned is non-null, so it is the only boolean written without a presence
        // marker.
        out.writeInt(if (isTicketScanned) 1 else 0)
    }

    companion object {
        /**
         * Label of the group that isSystemBetFix searches.
         */
        private const val GROUP_T = "T"
        const val EC_GONE = -1

        /**
         * No-refresh refresh period mark
         */
        const val REFRESH_NONE = -1
        const val EC_UNAVAILABLE = 0
        const val EC_AVAILABLE = 1
        /**
         * Poll intervals are in milliseconds, and REFRESH_NONE is negative so it cannot be taken
         * for a period.
         */
        const val REFRESH_5_SECS = 5 * 1000

        /**
         * Refresh period for 30 seconds in millis
         */
        const val REFRESH_30_SECS = 30 * 1000

        @JvmField
        val CREATOR = TicketInfoCreator()
    }

    // Reads the fields in exactly the order writeToParcel wrote them; each marker int decides
    // whether the value after it is read, so one mismatch shifts every later read.
    class TicketInfoCreator : Parcelable.Creator<TicketInfo> {
        override fun createFromParcel(parcel: Parcel): TicketInfo {
            val group = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the written count and filled by repeat, so a size of 0
                // gives an empty list, not null.
                ArrayList<BetGroup>(size).apply { repeat(size) { add(BetGroup.CREATOR.createFromParcel(parcel)) } }
            }
            val totalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalTaking = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalWin = if (parcel.readInt() == 0) null else parcel.readDouble()
            val eventualPrize = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Prize>(size).apply { repeat(size) { add(Prize.CREATOR.createFromParcel(parcel)) } } }
            // valueOf throws IllegalArgumentException if the stored name matches no constant;
            // readString is asserted non-null because a present marker is always followed by a
            // written name.
            val acceptedKind = if (parcel.readInt() == 0) null else StationKind.valueOf(parcel.readString()!!)
            val extraChargeRatio = if (parcel.readInt() == 0) null else parcel.readDouble()
            val sellingPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val sellingStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalOddsValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val extraChargeValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            // The class loader of TicketInfo is passed so that the element classes can be
            // resolved, and each element is asserted non-null.
            val items = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<TicketItem>(size).apply { repeat(size) { add(parcel.readParcelable<TicketItem>(TicketInfo::class.java.getClassLoader())!!) } } }
            val handlingChargeRatio = if (parcel.readInt() == 0) null else parcel.readDouble()
            val handlingChargeValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalBetValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val combinations = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Combination>(size).apply { repeat(size) { add(parcel.readParcelable<Combination>(TicketInfo::class.java.getClassLoader())!!) } } }
            val currency = if (parcel.readInt() == 0) null else CurrencyCode.valueOf(parcel.readString()!!)
            val ticketID = parcel.readString()
            val status = if (parcel.readInt() == 0) null else TicketStatus.valueOf(parcel.readString()!!)
            val kind = if (parcel.readInt() == 0) null else TicketKind.valueOf(parcel.readString()!!)
            val mode = if (parcel.readInt() == 0) null else TicketMode.valueOf(parcel.readString()!!)
            // readSerializable returns null for a value written as null, and the nullable cast
            // accepts it.
            val dateTime = parcel.readSerializable() as DateTime?
            val clientID = if (parcel.readInt() == 0) null else parcel.readInt()
            val nickname = parcel.readString()
            val username = parcel.readString()
            val protectionCode = parcel.readString()
            val paymentKind = if (parcel.readInt() == 0) null else PaymentKind.valueOf(parcel.readString()!!)
            val totalPointsPayValue = if (parcel.readInt() == 0) null else parcel.readInt()
            val shortCode = parcel.readString()
            val resultedTimeZonedTime = parcel.readSerializable() as DateTime?
            val cashedTimeZonedTime = parcel.readSerializable() as DateTime?
            val betInfos = if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<BetInfo>(size).apply { repeat(size) { add(parcel.readParcelable<BetInfo>(TicketInfo::class.java.getClassLoader())!!) } } }
            val bonusAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val bonusPercentage = if (parcel.readInt() == 0) null else parcel.readDouble()
            // A present boolean is rebuilt as true for any non-zero int.
            val cancelAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val shared = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val inspirationsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val isTicketScanned = parcel.readInt() != 0

            // The arguments are positional and must follow the primary constructor's parameter
            // order; two adjacent values of the same type swapped here would compile and silently
            // mix up the fields.
            return TicketInfo(
                group, totalPrice, totalTaking, totalWin, eventualPrize, acceptedKind, extraChargeRatio,
                sellingPrice, sellingStatus, totalOddsValue, extraChargeValue, items, handlingChargeRatio,
                handlingChargeValue, totalBetValue, combinations, currency, ticketID, status, kind,
                mode, dateTime, clientID, nickname, username, protectionCode, paymentKind, totalPointsPayValue,
                shortCode, resultedTimeZonedTime, cashedTimeZonedTime, betInfos, bonusAmount, bonusPercentage,
                cancelAllowed, shared, inspirationsCount, isTicketScanned,
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<TicketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
