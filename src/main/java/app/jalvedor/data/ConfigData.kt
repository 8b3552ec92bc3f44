/*
 * Gson maps the PAYMENT_METHODS_ALLOWED JSON key to a nullable ValueHolder.
 */
package app.jalvedor.data

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("PAYMENT_METHODS_ALLOWED")
    val paymentMethodsAllowed: ValueHolder? = null,
)
