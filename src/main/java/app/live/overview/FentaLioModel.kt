package app.live.overview

import cz.pelvalin.fortuna.model.live.overview.CompetitionOverview
import cz.pelvalin.fortuna.model.live.overview.FentaLioBase
import cz.pelvalin.fortuna.model.live.overview.LiveSportsOverview
import cz.pelvalin.fortuna.model.live.overview.SportOverview
import java.util.Collections

data class FentaLioModel(
    val locale: String?,
    val favorites: MutableSet<String>,
    /**
     * Favorites page.
     */
    val favoritePage: CompetitionOverview,
    /**
     * Streams page.
     */
    val streamPage: LiveSportsOverview,
    /**
     * Collapsed IDs by key.
     */
    val collapsed: Map<String, Set<String>>? = null,
    val sports: MutableList<SportOverview> = Collections.synchronizedList(mutableListOf())
) {
    /**
     * Creates a copy of all pages keyed by page type.
     */
    fun createPageSnapshot(): MutableMap<String, FentaLioBase> = synchronized(this) {
        // Insertion order is kept: FAVORITE, STREAMS, then sports in list order. A sport whose
        // type repeats an earlier key replaces that entry, so the last one wins.
        mutableMapOf<String, FentaLioBase>().apply {
            this["FAVORITE"] = favoritePage
            this["STREAMS"] = streamPage
            for (page in sports) {
                this[page.type] = page
            }
        }
    }

    /**
     * Creates a new list of tabs.
     */
    fun createTabsSnapshot(): MutableList<OverviewGroup> = synchronized(this) {
        // Tab order is fixed: favorites first, sports in list order, streams last.
        mutableListOf<OverviewGroup>().apply {
            add(OverviewGroup.fromOverviewPage(favoritePage))
            for (page in sports) {
                add(OverviewGroup.fromOverviewPage(page))
            }
            add(OverviewGroup.fromOverviewPage(streamPage))
        }
    }

    /**
     * A copy of the sport pages, in list order.
     */
    @get:JvmName("sportPagesCopyList")
    val sportPagesCopy: List<SportOverview>
        get() = synchronized(this) { sports.toList() }

    /**
     * Finds the index of the sport page of type [sportId], or -1.
     */
    fun findSportIndex(sportId: String): Int = synchronized(this) {
        sports.indexOfFirst { it.type == sportId }
    }

    /**
     * Gets the filters of the sport pages.
     *
     * @return filters keyed by page type
     */
    fun getFilters(): HashMap<String, String?> = synchronized(this) {
        HashMap<String, String?>().apply {
            for (page in sports) {
                // Null filters are stored as null values, and with duplicate types the last page's
                // filter wins.
                this[page.type] = page.filter
            }
        }
    }

    /**
     * Gets the page of the given type, or null.
     */
    fun getPage(pageType: String): FentaLioBase? = synchronized(this) {
        // The two fixed types are matched before sports are searched, so a sport page typed
        // "STREAMS" or "FAVORITE" is never returned here.
        when (pageType) {
            "STREAMS" -> streamPage
            "FAVORITE" -> favoritePage
            else -> findSportIndex(pageType).let { index ->
                if (index != -1) sports[index] else null
            }
        }
    }

    /**
     * Gets a copy of sport pages.
     */
    fun getSportPagesCopy(): MutableList<SportOverview> = synchronized(this) {
        // New list holding the same page objects: later changes to sports do not show in it, but
        // changes made to a page do.
        mutableListOf<SportOverview>().apply { addAll(sports) }
    }

    /**
     * Gets streams page collapsed state.
     *
     * @return map from the streams page type to its collapsed IDs
     */
    fun getStreamsCollapsedState(): HashMap<String, MutableSet<String>?> = synchronized(this) {
        HashMap<String, MutableSet<String>?>().apply {
            this["STREAMS"] = streamPage.collapsed
        }
    }

    /**
     * The model as BaseOverviewRepositoryImpl builds it: favourite ids, the favourites and streams pages and
     * the sport pages; the favourites page's collapsed IDs are kept under its type for the next build.
     */
    constructor(
        locale: String?,
        favoritesIds: List<String>,
        favoriteEvents: CompetitionOverview,
        streamEvents: LiveSportsOverview,
        eventItems: List<SportOverview>,
    ) : this(
        locale = locale,
        favorites = favoritesIds.toMutableSet(),
        favoritePage = favoriteEvents,
        streamPage = streamEvents,
        collapsed = mapOf("FAVORITE" to favoriteEvents.collapsed),
        sports = Collections.synchronizedList(eventItems.toMutableList()),
    )

    /**
     * The streams page's collapsed IDs under its type, as the next build reads them.
     */
    @get:JvmName("streamsCollapsedStateMap")
    val streamsCollapsedState: Map<String, Set<String>>
        get() = getStreamsCollapsedState().mapNotNull { (type, ids) -> ids?.let { type to it } }.toMap()

    /**
     * The sport pages' filters keyed by page type (pages without a filter left out), as the next build reads them.
     */
    @get:JvmName("filtersMap")
    val filters: Map<String, String>
        get() = getFilters().mapNotNull { (type, filter) -> filter?.let { type to it } }.toMap()
}
