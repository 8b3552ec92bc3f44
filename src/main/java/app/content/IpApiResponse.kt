package app.content

/**
 * A geo-IP lookup's answer: the country as one service names it and the country code as the other does.
 */
data class IpApiResponse(
    val country: String? = null,
    val countryCode: String? = null,
)
