/*
 * Groups the Bloomreach on/off flag with its token, authorization and base URL.
 */
package app.config

data class BloomreachConfig(
        val useBloomreach: Boolean,
        val token: String,
        val authorization: String,
        val baseUrl: String
)
