package melnotro.bonus

import android.os.Parcel
import android.os.Parcelable
import cz.pelvalin.fortuna.model.bonus.BonusType
import org.joda.time.DateTime

/**
 * One bonus of the client's bonus list, as the bonus popups read it (PopupRepository, the offered
 * and activated dialogs, which receive it as a Parcelable argument).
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(condition)
        dest.writeString(bonusType?.name)
        dest.writeValue(assignDate?.millis)
        dest.writeValue(bonusAmount)
    }

    companion object CREATOR : Parcelable.Creator<Bonus> {
        override fun createFromParcel(source: Parcel): Bonus = Bonus(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()?.let { BonusType.valueOf(it) },
            (source.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) },
            source.readValue(Float::class.java.classLoader) as Float?,
        )

        override fun newArray(size: Int): Array<Bonus?> = arrayOfNulls(size)
    }
}
