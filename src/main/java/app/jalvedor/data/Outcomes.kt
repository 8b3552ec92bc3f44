/*
 * Gson maps each nullable field to a JSON key of the same name.
 */
package app.jalvedor.data

import com.google.gson.annotations.SerializedName

data class Outcomes(
    @SerializedName("outcomeType")
    val outcomeType: String? = null,
    @SerializedName("multiplier")
    val multiplier: Double? = null,
)
