/*
 * Holds a login reply whose fields Gson maps by their serialized names, with defaults for most of
 * them. The timeToLogin property turns the private secondsToLogin count into an array of hours,
 * minutes and seconds. rememberMeToken has no default, so Kotlin callers must pass it.
 */
package app.client

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class ClientLoginResponse(

    @SerializedName("logged")
    val logged: Boolean = false,

    @SerializedName("betsysId")
    val betsysId: Int? = null,

    @SerializedName("secondsToLogin")
    private val secondsToLogin: Long? = null,

    @SerializedName("tcUrl")
    val tcUrl: String? = null,

    @SerializedName("tcVersion")
    val tcVersion: String? = null,

    @SerializedName("passwordChangeRequired")
    val passwordChangeRequired: Boolean? = null,

    @SerializedName("playerMessage")
    val playerMessage: String? = null,

    @SerializedName("notificationToken")
    val notificationToken: String? = null,

    @SerializedName("rememberMeToken")
    val rememberMeToken: String?
) {
    /**
     * Takes whole hours first, then minutes from what is left, then the leftover seconds, and
     * treats a null secondsToLogin as 0. For 3725 this gives 1 hour and 2 minutes from the
     * remaining 125 seconds, then 5 seconds, so [1, 2, 5].
     */
    val timeToLogin: IntArray get() {
        val hours = TimeUnit.SECONDS.toHours(secondsToLogin ?: 0)
        val minutes = TimeUnit.SECONDS.toMinutes(
            (secondsToLogin ?: 0) - TimeUnit.HOURS.toSeconds(hours)
        )
        val seconds =
            (secondsToLogin ?: 0) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(
                minutes
            )
        return intArrayOf(hours.toInt(), minutes.toInt(), seconds.toInt())
    }
}
