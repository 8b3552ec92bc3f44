package melnotro.competition

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The ids of a prematch competition screen: sport, category and competition, plus the market the
 * screen shows (changed with copy when the user picks another market). Serializable and Parcelable,
 * as the fragments put it into their arguments (putParcelable/getParcelable).
 */
data class CompetitionIds(
    val sport: String,
    val category: String,
    val competition: String,
    val marketId: String? = null,
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sport)
        dest.writeString(category)
        dest.writeString(competition)
        dest.writeString(marketId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionIds> = object : Parcelable.Creator<CompetitionIds> {
            override fun createFromParcel(source: Parcel): CompetitionIds =
                CompetitionIds(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(), source.readString())

            override fun newArray(size: Int): Array<CompetitionIds?> = arrayOfNulls(size)
        }
    }
}

/** The name the prematch fragments use for the same ids. */
typealias PrematchIds = CompetitionIds

/** The name the competition statistics use case uses for the same ids. */
typealias Competition = CompetitionIds

/** The name the matches repository uses for the same ids. */
typealias MatchIds = CompetitionIds

/** The name prematchModule's competition detail definition takes the same ids by. */
typealias CompetitionStats = CompetitionIds
