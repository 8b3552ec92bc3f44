package cz.pelvalin.fortuna.viewmodel

import app.live2.LiveMatch2
import kotlinx.collections.immutable.ImmutableList

/**
 * Built from LiveEventState.java: the live view models build it with named arguments (FavoriteTab,
 * SportTab, SeeAllText under their own names) and the screens read the Java names (leagues, sportId,
 * isEmptyVisible, all/sport/events), so each class keeps both.
 * Screen state for live events; initialTab and tabs may be null.
 */
data class LiveEventState(
    val title: String,
    val initialTab: TabIndex? = null,
    val favouriteTabState: FavouriteTabState = FavouriteTabState.SAME,
    val tabs: ImmutableList<Tab>? = null,
) {
    data class League(
        val id: String,
        val sportId: String,
        val name: String,
        val matches: ImmutableList<LiveMatch2>,
    )

    /** A boxed tab index. */
    data class TabIndex(val value: Int) {
        override fun toString(): String = "Index(value=$value)"
    }

    sealed class Tab {
        abstract val name: String
        abstract val leagues: ImmutableList<League>

        /** May be null: a tab without it shows no see-all button. */
        abstract val seeAll: SeeAllText?

        data class FavoriteTab(
            val title: String,
            val matches: ImmutableList<League>,
            override val seeAll: SeeAllText?,
            val emptyVisible: Boolean,
            val emptyTitle: String,
            val emptyDescription: String,
        ) : Tab() {
            override val name: String get() = title
            override val leagues: ImmutableList<League> get() = matches
            val isEmptyVisible: Boolean get() = emptyVisible
            val emptyLabel: String get() = emptyTitle
            val emptyMessage: String get() = emptyDescription
        }

        data class SportTab(
            val id: String,
            val groups: ImmutableList<League>,
            override val seeAll: SeeAllText?,
            val type: String,
            val icon: Int,
            val showSeeAll: Boolean,
        ) : Tab() {
            override val name: String get() = id
            override val leagues: ImmutableList<League> get() = groups
            val sportId: String get() = type
            val sportIcon: Int get() = icon
            val topSports: Boolean get() = showSeeAll
        }

        /** The see-all button's three texts (e.g. "ALL", the sport, "EVENTS") and its action. */
        data class SeeAllText(
            val text: String,
            val value: String,
            val suffix: String,
            val onClick: () -> Unit,
        ) {
            val all: String get() = text
            val sport: String get() = value
            val events: String get() = suffix
        }
    }

    enum class FavouriteTabState {
        SAME,
        MINUS_FAVOURITE_TAB,
        PLUS_FAVOURITE_TAB;

        companion object {
            /** True only for MINUS_FAVOURITE_TAB; SAME, PLUS_FAVOURITE_TAB and null give false. */
            fun isMinusFavouriteTab(state: FavouriteTabState?): Boolean = state == MINUS_FAVOURITE_TAB

            fun isPlusFavouriteTab(state: FavouriteTabState?): Boolean = state == PLUS_FAVOURITE_TAB
        }
    }

    companion object {
        /** A null or empty list gives false; otherwise true when any tab is the favourite tab. */
        fun hasFavouriteTab(list: List<Tab>?): Boolean = list?.any { it is Tab.FavoriteTab } == true
    }
}
