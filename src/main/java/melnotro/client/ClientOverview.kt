/*
 * Holds a client's account overview as a data class whose fields Gson maps from JSON, renaming one
 * key through an annotation, and groups integer client state ID constants in its companion object.
 */
package melnotro.client

import com.google.gson.annotations.SerializedName
import cz.pelvalin.fortuna.model.navipro.client.ClientStatus
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import fortuna.core.ticket.data.CurrencyCode
import org.joda.time.DateTime

/**
 * All properties except currency are nullable, and expirationDate is read from the JSON key
 * expirationDateZonedTime.
 */
data class ClientOverview(
    val bankAccount: String?,
    val firstname: String?,
    val clientID: Int?,
    val stateID: Int?,
    val clientNumber: String?,
    val agreementNumber: String?,
    val lastname: String?,
    val points: Int?,
    val balance: Double?,
    val nickname: String?,
    val currency: CurrencyCode,
    val email: String?,
    val status: ClientStatus?,
    @SerializedName("expirationDateZonedTime") val expirationDate: DateTime?,
    val button1: Double?,
    val button2: Double?,
    val button3: Double?,
    val consentStatus: ConsentStatus?,
    val accountBusinessPhase: String?,
    val ageVerificationProcess: String?,
    val userId: String?
) {
    companion object {
        // Client state IDs
        const val PREREGISTERED = 20
        const val FULL = 30
        const val RETAIL = 110
        const val MULTICHANNEL = 130
        const val EXCLUDED = 200

        /**
         * The values 99 and 95 fall between FULL and RETAIL and are declared apart from the
         * others.
         */
        const val TEMPORARY = 99
        const val LIMITED_TEMPORARY = 95
    }
}
