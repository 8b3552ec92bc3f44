/*
 * Supplies the list of API base endpoints. By default this is the built-in single entry; when the
 * system property is set, it is one endpoint per comma-separated entry of that property, in a new
 * list on each call.
 */
package app.config.urls;

import app.content.ApiEndpoint;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ServerUrls {
    public static final List<ApiEndpoint.NewApi> SERVER_URLS = CollectionsKt.listOf(new ApiEndpoint.NewApi("https://api.sportsbook.example"));

    /** A system property that points the list at other hosts (local stand-ins): base URLs, comma-separated. */
    public static final String SERVER_URLS_PROPERTY = "fortuna.serverUrls";

    public static final List<ApiEndpoint.NewApi> getServerUrls() {
        String urls = System.getProperty(SERVER_URLS_PROPERTY);
        if (urls == null) {
            return SERVER_URLS;
        }
        List<ApiEndpoint.NewApi> endpoints = new java.util.ArrayList<>();
        // Entries are not trimmed, so "x, y" yields " y" with its leading space.
        for (String url : urls.split(",")) {
            endpoints.add(new ApiEndpoint.NewApi(url));
        }
        return endpoints;
    }
}
