package app.fentalio

import app.content.ApiEndpoint
import melnotro.endpoint.EndpointResult

class SetEndpointChecker(private val loadCurrentEndpoint: CurrentEndpointLoader) {
    /**
     * Throws ClassCastException unless the loaded result is EndpointResult.Set.
     */
    fun isSetEndpoint(): Boolean =
        (loadCurrentEndpoint.loadCurrentEndpoint() as EndpointResult.Set).endpoint is ApiEndpoint.NewApi
}
