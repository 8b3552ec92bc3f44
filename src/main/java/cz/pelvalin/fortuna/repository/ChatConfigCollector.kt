/*
 * Applies the chat section of each app configuration and then starts the old chat bot.
 */
package cz.pelvalin.fortuna.repository

import app.config.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class ChatConfigCollector(private val impl: ChatRepositoryImpl) : FlowCollector<AppConfiguration?> {
    override suspend fun emit(value: AppConfiguration?) {
        // A null configuration or one without a chat section is skipped, and the bot starts only
        // after the config is applied.
        value?.chat?.let {
            impl.applyConfig(it)
            impl.initOldChatBot()
        }
    }
}
