/*
 * Holds a country name and country code, either of which may be absent.
 */
package app.content

data class IPAPIResponse(
    val country: String?,
    val countryCode: String?
)
