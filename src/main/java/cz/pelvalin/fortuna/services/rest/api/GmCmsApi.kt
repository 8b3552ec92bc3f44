/*
 * Fetches the chat screen configuration for a channel, with an optional url query, through a
 * suspend Retrofit call.
 */
package cz.pelvalin.fortuna.services.rest.api

import app.cms.chat.GmCmsChatScreenConfig
import retrofit2.http.GET
import retrofit2.http.Query

interface GmCmsApi {
    @GET("cms/chat")
    suspend fun getChatConfiguration(
        @Query("channel") channel: String,
        @Query("url") url: String = "",
    ): GmCmsChatScreenConfig
}
