/*
 * Holds over/under counts for a home and an away team, and resolves each team's name through the
 * shared configuration's live locale.
 */
package melnotro.overunder

import app.cms.chat.ConfigurationHolder

data class DorbeZo(
    val overUnderDataList: List<OverUnderValue>? = null,
    val home: TeamData? = null,
    val away: TeamData? = null
) {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts true.
     */
    var canAnimate = true

    data class OverUnderValue(
        val name: String? = null,
        val homeOver: Int = 0,
        val homeUnder: Int = 0,
        val awayOver: Int = 0,
        val awayUnder: Int = 0
    )

    data class TeamData(
        private val name: Map<String, String>? = null,
        val avg: Float = 0f
    ) {
        // Team name in the configured live locale
        fun getName(): String? =
            ConfigurationHolder.configuration?.let { name?.get(it.liveLocale) }
    }
}
