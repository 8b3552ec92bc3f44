/*
 * Either no endpoint chosen yet (Idle) or a chosen ApiEndpoint.
 */
package app.content

sealed class EndpointState {
    object Idle : EndpointState()

    data class EndpointSet(val endpoint: ApiEndpoint) : EndpointState()
}
