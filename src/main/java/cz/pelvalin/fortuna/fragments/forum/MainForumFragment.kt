/*
 * Shows a two-tab forum pager whose starting tab and optional ticket list come from the arguments
 * built by Factory.create. Each tab shown is reported to Analytics as a screen.
 */
package cz.pelvalin.fortuna.fragments.forum

import cz.pelvalin.fortuna.fragments.base.getTranslations
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cz.pelvalin.fortuna.databinding.FragmentForumMainBinding
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.sharing2.ForumPagerAdapter
import app.ticket.LightTicketPreview

class MainForumFragment : ToolbarThemedFragment(R.layout.fragment_forum_main) {
    val binding by viewBinding(FragmentForumMainBinding::bind)

    override val titleKey: String
        get() = "forum.toolbar"

    override var ticketKind: TicketKind? = null

    override var webMessageSource: Nothing? = null

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.MAIN_FORUM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null; newInstance always passes null tickets.
        val tickets: ArrayList<LightTicketPreview>? = requireArguments().getParcelableArrayList("tickets")
        // The Factory sets "tab" to 0 or 1. If the key is missing, getInt falls back to 0, the
        // first tab.
        val activePage = requireArguments().getInt("tab")

        // Reports the opening tab directly, because the page listener is attached only below.
        trackTab(activePage)

        // Also gives the first two tab views inside the tab layout's first child the prematch and
        // live ids. The ?. chain skips this if that child is not a ViewGroup.
        with(binding) {
            pager.adapter = ForumPagerAdapter(childFragmentManager, getTranslations(), tickets, activePage)
            pager.addOnPageChangeListener(TabPageChangeListener())
            pager.currentItem = activePage
            (tabLayout.getChildAt(0) as? ViewGroup)
                ?.getChildAt(0)
                ?.id = R.id.forum_tab_prematch
            (tabLayout.getChildAt(0) as? ViewGroup)
                ?.getChildAt(1)
                ?.id = R.id.forum_tab_live
        }
    }

    private fun trackTab(tab: Int) {
        context?.let {
            // Tab 0 maps to communityMain and any other index to communityLive. Nothing is sent
            // while the fragment has no context.
            Analytics.trackScreen(activity, if (tab == 0) "communityMain" else "communityLive")
        }
    }

    /**
     * Forwards back navigation to every child that is a BaseForumFragment and ignores all other
     * children.
     */
    override fun popBackStack() {
        childFragmentManager.fragments.forEach {
            (it as? BaseForumFragment)?.popBackStack()
        }
    }

    inner class TabPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            trackTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object Factory {
        /**
         * An id of "live" selects tab 1; null or any other id selects tab 0.
         */
        fun newInstance(id: String? = null) = create(null, if (id == "live") 1 else 0)

        /**
         * These keys must match the ones read in onViewCreated.
         */
        fun create(tickets: ArrayList<LightTicketPreview>?, tab: Int) =
            MainForumFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("tickets", tickets)
                    putInt("tab", tab)
                }
            }
    }
}
