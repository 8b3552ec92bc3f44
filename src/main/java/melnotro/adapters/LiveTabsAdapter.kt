/*
 * Supplies the tab fragments for an event detail pager and decides, from the live flag and the two
 * availability flags, which tabs exist and in what order. getCount, getItem, getPageTitle and
 * getItemPosition all branch on the same three flags and must keep the same mapping. Tab 0 is
 * always the detail list, while tabs 1 and 2 hold the forum, statistics or markets analytics.
 * setLive and setStatisticsAvailable call notifyDataSetChanged, so the pager asks getItemPosition
 * where each existing fragment now belongs. The fragments array follows instantiateItem and
 * destroyItem, so updateDetail and refreshStatisticsAt can reach the fragment instances on screen.
 */
package melnotro.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cz.pelvalin.fortuna.fragments.forum.LiveForumFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailRecyclerFragment
import cz.pelvalin.fortuna.fragments.live.LiveMarketsAnalyticsFragment
import cz.pelvalin.fortuna.fragments.live.LiveStatisticsFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository

class LiveTabsAdapter(
    translations: TranslationsRepository,
    fragmentManager: FragmentManager,
    private var detailId: String?,
    private var eventId: String
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Holds, for each pager position, the fragment currently attached there, or null before
     * creation or after destruction; it is sized 3 because getCount never returns more than 3.
     */
    val fragments = arrayOfNulls<Fragment>(3)

    /**
     * Nullable, and every check compares with true, so null behaves the same as not live.
     */
    private var live: Boolean? = false
    private var statisticsAvailable = false
    /**
     * Setting this calls no notifyDataSetChanged, so the pager sees a change only when a notify
     * runs afterwards.
     */
    var marketsAnalyticsAvailable = false

    /**
     * Indexed 0 markets, 1 forum, 2 statistics and 3 analytics; getPageTitle remaps pager
     * positions onto these indices.
     */
    val titles = arrayListOf(
        translations.getTranslation("live.tab.markets"),
        translations.getTranslation("live.tab.forum"),
        translations.getTranslation("prematch.tab.statistics"),
        translations.getTranslation("prematch.match.analytics")
    ).toTypedArray()

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Keeps writes inside the three-slot fragments array.
        if (position < fragments.size) {
            super.destroyItem(container, position, any)
            fragments[position] = null
        }
    }

    /**
     * Example: live with only statistics gives 2 tabs (detail, statistics); not live with
     * statistics gives 3 (detail, forum, statistics); live with neither extra gives only the
     * detail tab.
     */
    override fun getCount() = when {
        live != true && statisticsAvailable -> 3
        live == true && statisticsAvailable && marketsAnalyticsAvailable -> 3
        live == true && !statisticsAvailable && !marketsAnalyticsAvailable -> 1
        else -> 2
    }

    /**
     * Tells the pager where an existing fragment moves after a flag change; POSITION_NONE makes
     * the pager remove it, which happens to the forum once the event goes live.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is LiveDetailRecyclerFragment)
            return 0
        if (obj is LiveForumFragment)
            return if (live == true) POSITION_NONE else 1
        if (obj is LiveStatisticsFragment)
            return if (live == true && statisticsAvailable) 1 else 2
        if (obj is LiveMarketsAnalyticsFragment)
            // Analytics sits at 2 behind statistics, or at 1 when statistics is missing.
            return if (live == true && marketsAnalyticsAvailable) (if (statisticsAvailable) 2 else 1) else POSITION_NONE

        return POSITION_NONE
    }

    override fun getPageTitle(position: Int) =
        when (position) {
            0 -> titles[position]
            // Example: live with statistics titles this tab as statistics, matching getItem's
            // choice of LiveStatisticsFragment for position 1.
            1 -> {
                when {
                    live == true && statisticsAvailable -> titles[2]
                    live == true && marketsAnalyticsAvailable -> titles[3]
                    else -> titles[position]
                }
            }
            2 -> {
                when {
                    live == true && marketsAnalyticsAvailable -> titles[3]
                    else -> titles[position]
                }
            }
            else -> titles[position]
        }

    /**
     * Records whatever super returns, which may be a fragment restored from saved state, so later
     * calls reach the instance actually shown.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position) as Fragment

        fragments[position] = obj
        return obj
    }

    // Tab 1 shows statistics or markets analytics for live events when available, otherwise the forum.
    override fun getItem(position: Int) = when (position) {
        0 -> LiveDetailRecyclerFragment.newInstance(detailId.orEmpty())
        1 -> when {
            live == true && statisticsAvailable -> LiveStatisticsFragment.create()
            live == true && marketsAnalyticsAvailable -> LiveMarketsAnalyticsFragment.newInstance(eventId)
            else -> LiveForumFragment.newInstance(eventId)
        }
        // Position 2 is analytics only when live with analytics available; in the three-tab live
        // case, statistics has already taken position 1.
        2 -> when {
            live == true && marketsAnalyticsAvailable -> LiveMarketsAnalyticsFragment.newInstance(eventId)
            else -> LiveStatisticsFragment.create()
        }
        else -> {
            throw IllegalStateException("Unsupported position index")
        }
    }

    /**
     * Does nothing until the detail fragment in slot 0 has been instantiated.
     */
    fun updateDetail(loadingTranslationY: Int) {
        val fragment = fragments[0]
        if (fragment is LiveDetailRecyclerFragment)
            fragment.setLoadingTranslationY(loadingTranslationY)
    }

    fun setStatisticsAvailable(statisticsAvailable: Boolean) {
        this.statisticsAvailable = statisticsAvailable
        notifyDataSetChanged()
    }

    fun setLive(live: Boolean?) {
        this.live = live
        notifyDataSetChanged()
    }

    /**
     * Acts only when the fragment stored at that position is the statistics tab.
     */
    fun refreshStatisticsAt(position: Int) {
        if (position < fragments.size) {
            val fragment = fragments[position]
            if (fragment is LiveStatisticsFragment) {
                fragment.markSelected()
            }
        }
    }
}
