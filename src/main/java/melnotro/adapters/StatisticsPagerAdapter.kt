/*
 * Drives a ViewPager of statistics pages for a live match, where a page type string decides which
 * view is built. updateMatch stores the match, rebuilds pageTypes from its flags and pushes the
 * match to every live page, calling notifyDataSetChanged only when the type list changed. The
 * pager then builds pages through ScoreboardViewFactory in instantiateItem and drops them in
 * destroyItem, while getItemPosition maps a live page back to its type's index. The tracker and
 * stream helpers act on the first live page of a matching type and cast it.
 */
package melnotro.adapters

import android.view.View
import android.view.ViewGroup

import cz.pelvalin.fortuna.adapters.statistics.StatisticsBoard
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import cz.pelvalin.fortuna.repository.TranslationsRepository

import app.stream2.StreamAuthToken
import app.callbacks.ToggleCallback
import app.util.ScoreboardViewFactory
import melnotro.stream.StreamHolder
import androidx.viewpager.widget.PagerAdapter

class StatisticsPagerAdapter(val statisticViewListener: ToggleCallback, val translationsRepository: TranslationsRepository, val compact: Boolean = false) : PagerAdapter() {

    /**
     * Holds only the pages the pager has instantiated, added in instantiateItem and removed in
     * destroyItem, so the helpers below find nothing for pages not yet built.
     */
    val pages = mutableListOf<StatisticsPage>()
    /**
     * Stays null until updateMatch runs, and is passed as null to new pages and events until then.
     */
    private var currentMatch: LiveMatch? = null
    private var streamListener: StreamHolder.StreamCallback? = null

    var pageTypes: List<String> = emptyList()
        private set

    fun updateMatch(match: LiveMatch) {
        currentMatch = match
        val needRefresh = updatePageTypes(match)
        pages.forEach {
            it.update(match)
        }
        // Without this call the pager keeps its old count; with it, getItemPosition returns
        // POSITION_NONE for pages whose type vanished.
        if (needRefresh) notifyDataSetChanged()
    }

    /** The selected sport page type goes to the pages as an event, as dispatchEvent does. */
    fun setSport(sport: String?) = dispatchEvent(sport)

    fun dispatchEvent(event: String?) {
        pages.forEach {
            it.onEvent(event, currentMatch)
        }
    }

    /**
     * Does nothing when no MATCH_TRACKER page is live; the cast relies on the factory building
     * that type as a StatisticsBoard.
     */
    fun setTrackerData(data: MatchTrackerData?, sportId: String) {
        pages.firstOrNull {
            it.pageType == "MATCH_TRACKER"
        }?.let {
            (it as StatisticsBoard).showTracker(data, sportId)
        }
    }

    /**
     * The listener is only stored here and handed to stream pages built later, so pages already
     * built keep whatever listener they had.
     */
    fun setStreamListener(listener: StreamHolder.StreamCallback) {
        streamListener = listener
    }

    fun handleTrackerEvent(authToken: StreamAuthToken?) {
        pages.firstOrNull {
            it.pageType == "MATCH_TRACKER"
        }?.apply {
            (this as StatisticsBoard).renderHtml(authToken)
        }
    }

    // Rebuilds the list of page types for the match; returns true when it changed
    fun updatePageTypes(match: LiveMatch): Boolean {
        // For a match with an appendix and a video stream but no tracker data, this gives
        // SCOREBOARD, APPENDIX, STREAM; SCOREBOARD is always first and this order is the page
        // order.
        val candidates = mutableListOf("SCOREBOARD").apply {
            if (match.hasAppendix) add("APPENDIX")
            if (match.matchTracker && (match.matchTrackerData != null)) add("MATCH_TRACKER")
            if (match.stream && match.streamMediaType == StreamMediaType.VIDEO) add("STREAM")
            if (match.stream && match.streamMediaType == StreamMediaType.AUDIO) add("AUDIO_STREAM")
        }
        // Lists compare by content and order, so an identical rebuild returns false and the old
        // list is kept.
        return (pageTypes != candidates).also {
            if (it) pageTypes = candidates
        }
    }

    override fun getCount(): Int {
        return pageTypes.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return (obj as StatisticsPage).view == view
    }

    override fun getItemPosition(obj: Any): Int {
        val type = (obj as StatisticsPage).pageType
        return indexOfPageType(type)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = pageTypes[position]

        // The listener is set before update, and the view is added to the container last.
        return ScoreboardViewFactory.INSTANCE.createView(container, type, currentMatch, translationsRepository, statisticViewListener, compact).also {
            if (it is StreamHolder) {
                it.setListener(streamListener)
            }
            pages.add(it)
            it.update(currentMatch)
            container.addView(it.view)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as StatisticsPage).view)
        pages.remove(obj)
    }

    fun reloadTracker() {
        pages.firstOrNull {
            it.pageType == "MATCH_TRACKER"
        }?.let {
            (it as StatisticsBoard).collapse2()
        }
    }

    /**
     * Every page the factory returns is one of these: view is the view the pager adds and matches,
     * and pageType is compared with the strings from updatePageTypes.
     */
    abstract class StatisticsPage(val view: View, val pageType: String) {
        /** The page's view, under the name the statistics board reads. */
        val rootView: View
            get() = view

        abstract fun update(match: LiveMatch?)
        abstract fun onEvent(event: String?, match: LiveMatch?)
    }

    fun indexOfPageType(type: String): Int {
        // With types SCOREBOARD and STREAM, a STREAM page gives 1, while an APPENDIX page gives
        // POSITION_NONE and is destroyed by the pager.
        return if (pageTypes.contains(type)) pageTypes.indexOf(type) else POSITION_NONE
    }

    fun getPageType(position: Int): String? {
        // Positions at or past the end give null.
        return if (position < pageTypes.size) {
            pageTypes[position]
        } else null
    }

    fun findStreamPage(): StreamHolder? {
        return pages.firstOrNull {
            it.pageType == "STREAM" || it.pageType == "AUDIO_STREAM"
        }?.let {
            it as StreamHolder
        }
    }

    /**
     * Unlike the other tracker helpers, this acts on every MATCH_TRACKER page, not just the first.
     */
    fun resetTracker() {
        pages.forEach {
            if (it.pageType == "MATCH_TRACKER") (it as StatisticsBoard).hideLoading()
        }
    }

    fun setTrackerActive(isActive: Boolean) {
        pages.firstOrNull {
            it.pageType == "MATCH_TRACKER"
        }?.let {
            (it as StatisticsBoard).updateImageTrackerVisibility(isActive)
        }
    }
}
