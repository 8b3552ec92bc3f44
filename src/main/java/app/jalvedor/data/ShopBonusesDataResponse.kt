/*
 * Gson fills this class from a shop bonus JSON object by the SerializedName keys; any key absent
 * from the JSON leaves its property null.
 */
package app.jalvedor.data

import com.google.gson.annotations.SerializedName

data class ShopBonusesDataResponse(
    @SerializedName("bonusDefinitionId")
    val bonusDefinitionId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("outcome")
    val outcome: Double? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("systemName")
    val systemName: String? = null,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null
)
