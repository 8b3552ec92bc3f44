/*
 * Tags an endpoint URL as belonging to the new or old API.
 */
package app.content

sealed class ApiEndpoint(open val url: String) {
    data class NewApi(override val url: String) : ApiEndpoint(url)
    data class OldApi(override val url: String) : ApiEndpoint(url)
}
