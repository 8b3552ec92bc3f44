/*
 * Wraps a single deep link value that may be null.
 */
package app.datetime

data class DeepLinkResponse(
    val deepLink: String?
)
