/*
 * Carries one optional widevine string, null unless given.
 */
package app.livestream

data class LiveStreamDrm(
    val widevine: String? = null,
)
