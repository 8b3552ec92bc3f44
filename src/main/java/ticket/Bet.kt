package ticket

import android.os.Parcel
import android.os.Parcelable
import fortuna.core.ticket.data.Result
import melnotro.bet.Odds
import melnotro.ticket.BetOption
import org.joda.time.DateTime
import melnotro.ticket.SelectionInfo

/**
 * One bet (leg) of a placed ticket as the ticket detail shows it. Every field is optional; the
 * parcel carries each one with writeValue, in constructor order.
 */
data class Bet(
    val isLive: Boolean? = null,
    val kind: String? = null,
    val sportName: String? = null,
    val competition: String? = null,
    val time: DateTime? = null,
    val market: String? = null,
    val result: Result? = null,
    val betOption: BetOption? = null,
    val marketResult: String? = null,
    val marketOutcomeResult: String? = null,
    val name: String? = null,
    val subname: String? = null,
    val sport: String? = null,
    val action: String? = null,
    val odds: Odds? = null,
    val score: String? = null,
    val notice: String? = null,
    val liveScore: String? = null,
    val liveInfo: String? = null,
    val liveActual: String? = null,
    val liveTime: String? = null,
    val dateTime: DateTime? = null,
    val icon: String? = null,
    val builtBetId: String? = null,
    val legId: String? = null,
    val title: String? = null,
    val active: Boolean? = null,
    val sellingOddsValue: String? = null,
    val isCopyLegPossible: Boolean = false,
    val eventId: String? = null,
    val channelId: Int? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf<Any?>(
            isLive, kind, sportName, competition, time, market, result, betOption, marketResult, marketOutcomeResult,
            name, subname, sport, action, odds, score, notice, liveScore, liveInfo, liveActual, liveTime, dateTime,
            icon, builtBetId, legId, title, active, sellingOddsValue, isCopyLegPossible, eventId, channelId,
        ).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bet> = BetCreator()

        /**
         * The bet as the betslip repository builds it from a leg of the service's ticket, by the
         * service's names: the fixture is the bet's name, the market its subname, the selection its
         * odds (name and value), the tournament its competition, the start its date, the odd's ticket id
         * (the kind's letter, the site, the fixture) the event a tap opens, a live leg's channel (it has no ticket id) the
         * live match a tap opens.
         */
        operator fun invoke(
            rank: Int?,
            result: Result?,
            liveScore: String?,
            liveActualScore: String?,
            liveTime: String?,
            liveInfo: String?,
            selected: Boolean,
            fixtureName: String?,
            marketName: String?,
            marketId: String?,
            sportName: String?,
            sportCode: String?,
            tournamentName: String?,
            startTime: DateTime?,
            selectionInfo: SelectionInfo?,
            newOddValue: String?,
            oddTicketId: String?,
            channelId: Int?,
        ): Bet = Bet(
            result = result,
            liveScore = liveScore,
            liveActual = liveActualScore,
            liveTime = liveTime,
            liveInfo = liveInfo,
            active = selected,
            name = fixtureName,
            market = marketName,
            sportName = sportName,
            sport = sportCode,
            competition = tournamentName,
            dateTime = startTime,
            subname = marketName,
            odds = Odds(selectionInfo?.selectionName, selectionInfo?.selectionOddValue),
            sellingOddsValue = newOddValue ?: selectionInfo?.selectionOddValue,
            eventId = oddTicketId,
            channelId = channelId,
        )
    }

    class BetCreator : Parcelable.Creator<Bet> {
        override fun createFromParcel(parcel: Parcel): Bet {
            val loader = Bet::class.java.classLoader
            fun <T> read(): T = @Suppress("UNCHECKED_CAST") (parcel.readValue(loader) as T)
            return Bet(
                read(), read(), read(), read(), read(), read(), read(), read(), read(), read(),
                read(), read(), read(), read(), read(), read(), read(), read(), read(), read(), read(), read(),
                read(), read(), read(), read(), read(), read(), read<Boolean?>() ?: false, read(), read(),
            )
        }

        override fun newArray(size: Int): Array<Bet?> = arrayOfNulls(size)
    }
}
