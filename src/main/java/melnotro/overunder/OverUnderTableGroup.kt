package melnotro.overunder

import app.cms.chat.ConfigurationHolder

/**
 * The group name is null when no configuration is set or groupName lacks the live locale.
 */
data class OverUnderTableGroup<out R>(
    private val groupName: Map<String, String>? = null,
    val overUnderLadders: List<OverUnderTable<R>>? = null

) {

    // Group name in the configured live locale
    fun getGroupName(): String? =
        if (ConfigurationHolder.isConfiguration) groupName?.get(ConfigurationHolder.configuration?.liveLocale) else null

}
