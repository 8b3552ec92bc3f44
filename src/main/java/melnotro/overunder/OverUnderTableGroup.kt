/*
 * Named group of generic over/under tables; Gson fills groupNames from the JSON key groupName.
 */
package melnotro.overunder

import app.cms.chat.ConfigurationHolder
import com.google.gson.annotations.SerializedName

/**
 * groupName is null unless a configuration exists and the map holds its live locale.
 */
data class OverUnderTableGroup<out R>(
    @SerializedName("groupName") private val groupNames: Map<String, String>? = null,
    val overUnderLadders: List<OverUnderTable<R>>? = null

) {

    // Group name in the configured live locale
    val groupName: String? get() =
        if (ConfigurationHolder.isConfiguration) groupNames?.get(ConfigurationHolder.configuration?.liveLocale) else null

}
