package app.fentalio

import app.content.ApiEndpoint
import app.content.EndpointState as EndpointResult

class SetEndpointChecker(private val loadCurrentEndpoint: CurrentEndpointLoader) {
    /**
     * Throws ClassCastException unless the loaded result is EndpointResult.Set.
     */
    fun isSetEndpoint(): Boolean =
        (loadCurrentEndpoint.loadCurrentEndpoint() as EndpointResult.Set).endpoint is ApiEndpoint.NewApi
}
