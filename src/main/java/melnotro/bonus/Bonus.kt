/*
 * Bonus is sent as a Parcelable, so writeToParcel and CREATOR must agree on field order: four
 * strings, the bonus type name, then the date as epoch millis and the amount, both as boxed
 * values.
 */
package melnotro.bonus

import android.os.Parcel
import android.os.Parcelable
import cz.pelvalin.fortuna.model.bonus.BonusType
import org.joda.time.DateTime

/**
 * One bonus of the client's bonus overview (offered, activated or paid), as the popup queue and the
 * bonus dialogs read it. It travels to the dialogs as a Parcelable argument.
 */
data class Bonus(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val condition: String? = null,
    val bonusType: BonusType? = null,
    val assignDate: DateTime? = null,
    val bonusAmount: Float? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(condition)
        // The enum is sent by its name; reading it back calls BonusType.valueOf, which throws
        // IllegalArgumentException on a name the enum lacks.
        parcel.writeString(bonusType?.name)
        // writeValue records null apart from a number, so an absent date is read back as null
        // rather than as epoch zero.
        parcel.writeValue(assignDate?.millis)
        parcel.writeValue(bonusAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bonus> = object : Parcelable.Creator<Bonus> {
            // Reads the fields in write order; assignDate is rebuilt from its millis in the
            // default time zone.
            override fun createFromParcel(parcel: Parcel): Bonus = Bonus(
                id = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                condition = parcel.readString(),
                bonusType = parcel.readString()?.let { BonusType.valueOf(it) },
                assignDate = (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) },
                bonusAmount = parcel.readValue(Float::class.java.classLoader) as Float?,
            )

            override fun newArray(size: Int): Array<Bonus?> = arrayOfNulls(size)
        }
    }
}
