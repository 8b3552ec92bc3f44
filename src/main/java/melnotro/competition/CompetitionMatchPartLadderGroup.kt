/*
 * Pairs per-locale group names with the group's match-part ladders.
 */
package melnotro.competition

import app.cms.chat.ConfigurationHolder
import com.google.gson.annotations.SerializedName

data class CompetitionMatchPartLadderGroup(@SerializedName("groupName") private val groupNames: Map<String, String>? = null, val matchPartLadders: List<CompetitionMatchPartLadder>? = null) {

    /**
     * Picks the name for the live locale. It is null when no configuration is loaded or the locale
     * has no entry.
     */
    val groupName: String? get() =
        if (ConfigurationHolder.isConfiguration) groupNames?.get(ConfigurationHolder.configuration?.liveLocale) else null
}
