/*
 * Contract for supplying the list of API endpoints to choose from.
 */
package app.home;

import app.content.ApiEndpoint;

import java.util.List;

public interface EndpointLoader {
    List<ApiEndpoint> load();
}
