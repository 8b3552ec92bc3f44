/*
 * Gson-mapped condition holding a key, operator, list of values and eligibility flag; values
 * defaults to an empty list, others to null.
 */
package app.jalvedor.data

import com.google.gson.annotations.SerializedName

data class Conditions(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: ArrayList<String> = arrayListOf(),
    @SerializedName("operator")
    val operator: String? = null,
    @SerializedName("eligible")
    val eligible: Boolean? = null,
)
