/*
 * Fetches the chat screen configuration from the CMS API for one platform. By default it asks for
 * "aos".
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.services.rest.api.GmCmsApi

import fortuna.core.log.FortunaLogger

import app.cms.chat.GmCmsChatScreenConfig

class GmCmsService(private val api: GmCmsApi) {

    @Suppress("SwallowedException")
    suspend fun getChatConfiguration(platform: String = "aos"): GmCmsChatScreenConfig? {
        // Any exception is logged through FortunaLogger and becomes null instead of propagating.
        return try {
            api.getChatConfiguration(platform)
        } catch (e: Exception) {
            FortunaLogger.logError(e)
            null
        }
    }
}
