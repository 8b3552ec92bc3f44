package cz.pelvalin.fortuna.services.rest.api

import retrofit2.Call
import retrofit2.http.GET

/**
 * The server's alive probe; ConnectivityRepository recognises its failures by the "isalive/check" path.
 */
interface AliveApi {
    @GET("isalive/check")
    fun isAlive(): Call<Any?>
}
