/*
 * Describes a bonus by number, item id and type, each optional and null by default.
 */
package app.config

data class Bonus(
        val infoNumber: Int? = null,
        val itemId: Int? = null,
        val bonusType: String? = null
)
