/*
 * Carries an enhancement's required system name plus optional text, an outcome value and a price,
 * and lets Android pass it between components by writing and reading these fields through a Parcel
 * in one fixed order.
 */
package melnotro.jalvedor

import android.os.Parcel
import android.os.Parcelable

data class JalvedorEnhancementInfo(
    val systemName: String,
    val name: String? = null,
    val description: String? = null,
    val outcome: Double = 1.0,
    val price: Int = 0,
    val termsAndConditions: String? = null
) : Parcelable {

    /**
     * Write order must match the argument order in createFromParcel, because a Parcel is read back
     * sequentially with no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(systemName)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeDouble(outcome)
        parcel.writeInt(price)
        parcel.writeString(termsAndConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JalvedorEnhancementInfo> {
            override fun createFromParcel(parcel: Parcel): JalvedorEnhancementInfo {
                // The !! on the first read holds because systemName is non-null, so writeToParcel
                // never writes null there.
                return JalvedorEnhancementInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<JalvedorEnhancementInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
