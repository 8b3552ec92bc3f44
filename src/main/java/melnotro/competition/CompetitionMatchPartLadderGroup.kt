package melnotro.competition

import app.cms.chat.ConfigurationHolder

data class CompetitionMatchPartLadderGroup(private val groupName: Map<String, String>? = null, val matchPartLadders: List<CompetitionMatchPartLadder>? = null) {

    /**
     * Null when no configuration is set or the live locale has no entry in the map.
     */
    fun getGroupName(): String? =
        if (ConfigurationHolder.isConfiguration) groupName?.get(ConfigurationHolder.configuration?.liveLocale) else null
}
