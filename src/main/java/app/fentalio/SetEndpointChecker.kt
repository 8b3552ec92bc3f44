/*
 * Reports whether the loaded endpoint state, cast to EndpointSet, points at ApiEndpoint.NewApi.
 */
package app.fentalio

import app.content.ApiEndpoint
import app.content.EndpointState

class SetEndpointChecker(private val loadCurrentEndpoint: CurrentEndpointLoader) {
    fun isSetEndpoint(): Boolean =
        (loadCurrentEndpoint.loadCurrentEndpoint() as EndpointState.EndpointSet).endpoint is ApiEndpoint.NewApi
}
