/*
 * Keeps the chat socket URL, chat URL and name, each optional and null by default.
 */
package app.config

data class ChatConfiguration(
        val socketUrl: String? = null,
        val chatUrl: String? = null,
        val name: String? = null
)
