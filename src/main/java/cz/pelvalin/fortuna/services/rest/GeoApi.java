/*
 * Declares one Retrofit suspend call; the leading slash makes /json resolve at the base host's
 * root.
 */
package cz.pelvalin.fortuna.services.rest;

import kotlin.coroutines.Continuation;
import app.content.IpApiResponse;

import retrofit2.http.GET;

public interface GeoApi {
    @GET("/json")
    Object getLocation(Continuation<? super IpApiResponse> continuation);
}
