package ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * A named group of a ticket's bets with the odds placed on it. Callers build it from legs, a name
 * and odds; the ticket reads the bets as betType and the name as group.
 */
class BetGroup(
    legs: List<Bet?>? = null,
    name: String? = null,
    odds: Double? = null,
) : Parcelable {
    val betType: List<Bet?>? = legs
    val group: String? = name
    val odds: Double? = odds

    override fun equals(other: Any?): Boolean =
        other is BetGroup && betType == other.betType && group == other.group && odds == other.odds

    override fun hashCode(): Int = ((betType?.hashCode() ?: 0) * 31 + (group?.hashCode() ?: 0)) * 31 + (odds?.hashCode() ?: 0)

    override fun toString(): String = "BetGroup(betType=$betType, group=$group, odds=$odds)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null bet list is -1; each bet is preceded by 0 for null or 1 for present.
        betType?.let { bets ->
            out.writeInt(bets.size)
            bets.forEach { bet ->
                if (bet == null) out.writeInt(0) else { out.writeInt(1); bet.writeToParcel(out, flags) }
            }
        } ?: out.writeInt(-1)
        out.writeString(group)
        out.writeValue(odds)
    }

    companion object {
        /** The group as the betslip repository builds it, by the service's name for the odds. */
        operator fun invoke(legs: List<Bet?>?, name: String?, oddsPlaced: Double?): BetGroup = BetGroup(legs, name, odds = oddsPlaced)

        @JvmField
        val CREATOR: Parcelable.Creator<BetGroup> = BetGroupCreator()
    }

    class BetGroupCreator : Parcelable.Creator<BetGroup> {
        override fun createFromParcel(parcel: Parcel): BetGroup {
            val size = parcel.readInt()
            val bets = if (size < 0) null else List(size) { if (parcel.readInt() == 0) null else Bet.CREATOR.createFromParcel(parcel) }
            val group = parcel.readString()
            val odds = parcel.readValue(BetGroup::class.java.classLoader) as Double?
            return BetGroup(bets, group, odds)
        }

        override fun newArray(size: Int): Array<BetGroup?> = arrayOfNulls(size)
    }
}
