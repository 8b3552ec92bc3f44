/*
 * Contract for reading, choosing and observing the current API endpoint state.
 */
package app.home;

import app.content.ApiEndpoint;
import app.content.EndpointState;
import kotlinx.coroutines.flow.Flow;

public interface EndpointSelector {
    EndpointState load();
    void selectEndpoint(ApiEndpoint endpoint);
    Flow<EndpointState> observe();
}
