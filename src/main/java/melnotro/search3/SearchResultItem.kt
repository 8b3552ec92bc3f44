/*
 * Maps live and prematch search results onto one row type for display. Both from overloads fill
 * the fields in the same way and differ only in isLive. The deeplink also serves as the row id.
 */
package melnotro.search3

import app.util.SportIcons

data class SearchResultItem(
    val iconResource: Int,
    val title: String,
    val subtitle: String? = null,
    val deeplink: String,
    val isLive: Boolean,
    val sportId: String? = null
) : IdentifiableItem() {

    /**
     * Rows with the same deeplink share an id even when their other fields differ.
     */
    override val id: String
        get() = deeplink

    companion object {
        /**
         * When flattened, the event name is the title and the competition is the subtitle;
         * otherwise the title is the competition name, or empty if null, with no subtitle.
         */
        fun from(result: LiveSearchResult, isFlattened: Boolean): SearchResultItem =
            with(result) {
                SearchResultItem(
                    iconResource = SportIcons.getIconResource(ikonaApp),
                    title = if (isFlattened) compositeEventName else competitionName.orEmpty(),
                    subtitle = if (isFlattened) competitionName else null,
                    deeplink = createDeeplink(isFlattened),
                    isLive = true,
                    sportId = result.ikonaApp
                )
            }

        fun from(result: PrematchSearchResult, isFlattened: Boolean): SearchResultItem =
            with(result) {
                SearchResultItem(
                    iconResource = SportIcons.getIconResource(ikonaApp),
                    title = if (isFlattened) compositeEventName else competitionName.orEmpty(),
                    subtitle = if (isFlattened) competitionName else null,
                    deeplink = createDeeplink(isFlattened),
                    isLive = false,
                    sportId = result.ikonaApp
                )
            }
    }
}
