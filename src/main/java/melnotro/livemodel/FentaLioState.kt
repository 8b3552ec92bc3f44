package melnotro.livemodel

import kotlinx.collections.immutable.ImmutableList

/**
 * Kotlin form of FentaLioState.java (LiveEventsOverviewViewModel builds and copies it with named
 * arguments). The live overview screen state: title, the tab to preselect (null keeps the user's
 * tab), the tabs, the disclaimer text (may be null) and title, and the refresh action.
 */
data class FentaLioState(
    val title: String,
    val selectTab: Int? = null,
    val tabs: ImmutableList<Section>? = null,
    val claimerText: String? = null,
    val disclaimerTitle: String,
    val onRefresh: () -> Unit,
) {
    /**
     * One tab: its name, match count and rows. seeAll is always null, as in the Java form.
     */
    abstract class Section(
        open val name: String,
        open val matchCount: Int,
        open val items: ImmutableList<Item>,
    ) {
        open val seeAll: SeeAll? get() = null

        class SeeAll

        /** The favourites tab; isEmptyVisible shows emptyLabel and emptyMessage instead of rows. */
        data class Favorite(
            override val name: String,
            override val matchCount: Int,
            val isEmptyVisible: Boolean,
            val emptyLabel: String,
            val emptyMessage: String,
            override val items: ImmutableList<Item>,
        ) : Section(name, matchCount, items)

        /** A sport's tab, with the sport id and icon. */
        data class Sport(
            override val name: String,
            override val matchCount: Int,
            val sportId: String,
            val sportIcon: Int,
            val topSports: Boolean,
            override val items: ImmutableList<Item>,
        ) : Section(name, matchCount, items)
    }
}
