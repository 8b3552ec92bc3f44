package app.config.urls;

import app.content.ApiEndpoint;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ServerUrls {
    /**
     * Only one base URL is configured. getServerUrls returns this same list instance on every
     * call.
     */
    public static final List<ApiEndpoint.NewApi> SERVER_URLS = CollectionsKt.listOf(new ApiEndpoint.NewApi("https://api.sportsbook.example"));

    public static final List<ApiEndpoint.NewApi> getServerUrls() {
        return SERVER_URLS;
    }
}
