/*
 * Declares the Retrofit calls for esport events, results, streams and the sport list, keyed by a
 * sport path segment where one is taken. Every method returns a Call that the caller must execute
 * or enqueue.
 */
package cz.pelvalin.fortuna.services.rest.api

import esport.to.ESportResponseResult
import esport.to.ESportStreamResponse
import esport.to.ESportsResponse
import fortuna.core.odds.data.LiveEvent
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ESportApi {
    /**
     * When the caller omits size, it is sent as 3.
     */
    @GET("esport/{sport}/events")
    fun getEvents(
        @Path("sport") sport: String,
        @Query("size") size: Int = 3
    ): Call<List<LiveEvent>>


   /**
    * Hits the same path as getEvents but sends prev instead of size.
    */
   @GET("esport/{sport}/events")
    fun getEvent(
        @Path("sport") sport: String,
        @Query("prev") prev: String
    ): Call<List<LiveEvent>>

    @GET("esport/{sport}/results")
    fun getResult(@Path("sport") sport: String): Call<ESportResponseResult>

    /**
     * This overload adds the from query, which the other form leaves out.
     */
    @GET("esport/{sport}/results")
    fun getResult(
        @Path("sport") sport: String,
        @Query("from") from: Long
    ): Call<ESportResponseResult>

    @GET("esport/{sport}/stream")
    fun getStream(@Path("sport") sport: String): Call<ESportStreamResponse>



    @GET("esport/sports")
    fun getEsports(): Call<ESportsResponse>

}
