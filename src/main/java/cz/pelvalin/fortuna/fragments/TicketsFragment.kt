/*
 * Hosts the ticket screens of one or more ticket kinds as pages of a ViewPager2, each page a
 * TicketFragment made by TicketsPagerAdapter. The kinds travel as a char array of their first
 * letters: createArguments builds it, onCreate reads it from saved state or arguments,
 * onViewCreated turns it into the adapter and onSaveInstanceState writes it back along with the
 * current tab's letter. With more than one kind a TabLayout is shown, and each tab carries a badge
 * fed from its kind's item count flow; with one kind the tabs are hidden and the kind's name is
 * added to the title. Branding colors follow the selected page, and the public refresh methods
 * forward to every child TicketFragment.
 */
package cz.pelvalin.fortuna.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.ticket.TicketFragment
import cz.pelvalin.fortuna.observers.CommonUserEventObserver
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TicketFabStyles
import cz.pelvalin.fortuna.utils.applyTicketBranding
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import cz.pelvalin.fortuna.viewmodel.TicketsViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import melnotro.widgets.BadgeDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TicketsFragment : ToolbarThemedFragment(R.layout.activity_ticket_viewpager2) {

    private val ticketsViewModel: TicketsViewModel by viewModel()
    /**
     * This view model is built with kind MAIN; in this class it is only used to copy the ticket
     * whose id came with the arguments.
     */
    private val ticketViewModel: TicketViewModel by viewModel { parametersOf(TicketKind.MAIN, false) }
    private val ticketBranding: TicketFabStyles by inject()

    override val isTopLevel = true

    override val webMessageSource: Nothing? = null

    override val ticketKind: TicketKind? = null

    override val titleKey: String? = null

    /**
     * First letters of the shown kinds, in tab order. It is set in onCreate, so it exists before
     * onViewCreated builds the adapter from it, and applyTabColors maps a tab position back to a
     * kind through it.
     */
    private lateinit var kindLetters: CharArray

    /**
     * Created in setupTabs, which runs only when there are several tabs; configureTab fills it
     * with one badge per kind.
     */
    private lateinit var badges: ArrayMap<TicketKind, BadgeDrawable>
    private lateinit var adapter: TicketsPagerAdapter
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null

    /**
     * Reads the adapter, so it only works after onViewCreated has set it.
     */
    private val hasMultipleTabs get() = adapter.itemCount > 1

    /**
     * Position i shows a TicketFragment for kinds[i]. indexOfKind returns -1 for a kind not in the
     * array, and getKindAt returns null for an index out of range.
     */
    class TicketsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, val kinds: Array<TicketKind>) : FragmentStateAdapter(fm, lifecycle) {
        fun indexOfKind(kind: TicketKind) = kinds.indexOf(kind)
        fun getKindAt(i: Int) = kinds.getOrNull(i)
        override fun getItemCount() = kinds.size
        override fun createFragment(position: Int): Fragment = TicketFragment.newInstance(kinds[position])
    }

    /**
     * Before up navigation is decided, every child TicketFragment saves its data through
     * refreshData, the same step prepareForNavigation takes.
     */
    override fun canNavigateUp(): Boolean {
        childFragmentManager.fragments.forEach {
            (it as? TicketFragment)?.refreshData()
        }
        return super.canNavigateUp()
    }

    /** Before another ticket screen replaces this one, the open tickets save their data. */
    fun prepareForNavigation() {
        childFragmentManager.fragments.forEach {
            (it as? TicketFragment)?.refreshData()
        }
    }

    /** The tickets shown are loaded again (after a ticket was sent or closed). */
    fun refreshTickets() = refreshChildTickets()

    /**
     * Reloads every child TicketFragment by calling onRetry; the safe cast passes over other child
     * fragments.
     */
    fun refreshChildTickets() {
        childFragmentManager.fragments.forEach {
            (it as? TicketFragment)?.onRetry()
        }
    }

    companion object {
        fun newInstance(kind: TicketKind): TicketsFragment {
            return TicketsFragment().apply {
                arguments = createArguments(null, kind)
            }
        }

        /**
         * Example: LIVE gives the letters of [LIVE, MAIN] with LIVE selected, so the screen opens
         * on the first of two tabs; MAIN gives the same two tabs with the second selected. EGAMES
         * and COMBINED each give a single tab. A null ticketId is stored as null and is skipped in
         * onCreate.
         */
        fun createArguments(ticketId: String?, kind: TicketKind): Bundle {
            return Bundle().apply {
                val kinds = when (kind) {
                    TicketKind.MAIN, TicketKind.LIVE -> charArrayOf(TicketKind.LIVE.firstLetter, TicketKind.MAIN.firstLetter)
                    TicketKind.EGAMES -> charArrayOf(TicketKind.EGAMES.firstLetter)
                    TicketKind.COMBINED -> charArrayOf(TicketKind.COMBINED.firstLetter)
                }
                putCharArray("tickets", kinds)
                putChar("selected", kind.firstLetter)
                putString("id", ticketId)
            }
        }
    }

    /**
     * Maps each kind to a translation key; COMBINED shares the key that onViewCreated uses for the
     * screen title.
     */
    fun getTabTitle(kind: TicketKind, repository: TranslationsRepository): CharSequence {
        return translations.lookup(
            when (kind) {
                TicketKind.MAIN -> "ticket.prematch"
                TicketKind.LIVE -> "ticket.live"
                TicketKind.EGAMES -> "ticket.egames"
                TicketKind.COMBINED -> "ticket.title"
            }
        )
    }

    /**
     * Applies the branding of the tab at [position] to the tab indicator, tab label, badge and activity.
     */
    private fun applyTabColors(position: Int): Unit? {
        val tabs = tabLayout!!
        // kindLetters holds the same order as adapter.kinds, so the position finds the kind shown
        // on that page.
        val kind = TicketKind.byFirstLetter(kindLetters.getOrNull(position))
        val styles = ticketBranding.styleFor(kind)

        val accentColor = ContextCompat.getColor(requireContext(), styles.accentColor)
        val selectedTabTextColor = ContextCompat.getColor(requireContext(), styles.selectedTabTextColor)
        val tabTextColor = ContextCompat.getColor(requireContext(), styles.textColor)
        // The indicator color and the activity branding below are single values for the whole
        // screen, so the latest call decides them; label and badge colors are set per tab.
        tabs.setSelectedTabIndicatorColor(accentColor)

        // tab text color
        val textColorList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            ),
            intArrayOf(selectedTabTextColor, tabTextColor),
        )
        // A selected tab uses the kind's selected text color, and every other state uses its plain
        // text color; the badge stroke gets the same list so it matches the label.
        tabLayout?.getTabAt(position)?.customView
            ?.findViewById<TextView>(R.id.ticket_tab_label)?.setTextColor(textColorList)
        badges[kind]?.strokeColor = textColorList

        // activity branding
        return (activity as? NavigationActivity<*>)?.applyTicketBranding(styles)
    }

    /**
     * Attaches the TabLayout to the ViewPager2.
     *
     * - Uses TabLayoutMediator to configure tabs.
     * - Assigns a "ticket_tab" custom layout with a badge drawable for showing counts.
     * - Stores badge drawables in `badges` map for later updates.
     */
    private fun setupTabs() {
        // Initialize badges map with enough size for all tabs.
        badges = ArrayMap(adapter.kinds.size)
        // The mediator is attached only when both views exist; it calls configureTab once per
        // position to build that tab.
        val tabs = tabLayout
        val pager = viewPager
        if (tabs != null && pager != null) {
            TabLayoutMediator(tabs, pager) { tab, position ->
                configureTab(tabs, tab, position)
            }.attach()
        }
    }

    /**
     * Configures a single tab with a badge drawable.
     */
    private fun configureTab(tabs: TabLayout, tab: TabLayout.Tab, position: Int) {
        val kind = adapter.kinds[position]

        // Inflate custom tab layout and attach badge drawable.
        tab.customView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.tab_ticket, tabs, false)

        // Each tab gets a new badge that shows "0" until its kind's item count flow delivers a
        // value.
        val badge = BadgeDrawable(
            requireContext(),
            "0",
            ContextCompat.getColorStateList(requireContext(), R.color.ticket_tab_drawable_text),
            ContextCompat.getColorStateList(requireContext(), R.color.ticket_tab),
            2,
            9f,
            1,
            1f,
            2.5f,
            0
        )

        // Store badge reference for later updates.
        badges[kind] = badge

        // Attach badge drawable to tab label.
        tab.customView!!.findViewById<TextView>(R.id.ticket_tab_label).apply {
            // The badge is the end (right) compound drawable, so it sits after the title text.
            setCompoundDrawables(null, null, badge, null)
            text = getTabTitle(kind, translations)
        }
    }

    /**
     * Saved state takes precedence over arguments for the kind letters, so a restored fragment
     * keeps the tabs it saved; if neither is present, the fragment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gather kinds of tickets to be shown
        kindLetters = savedInstanceState?.getCharArray("tickets")
            ?: arguments?.getCharArray("tickets")
            ?: error("No ticket kind defined for ticket activity")

        // Optional ticket to load
        val ticketId = savedInstanceState?.getString("id") ?: arguments?.getString("id")
        // The id also comes from arguments, so the ticket is only loaded on the first creation of
        // the fragment.
        if (savedInstanceState == null && ticketId != null) {
            ticketViewModel.copyTicket(ticketId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the tickets screen as the current chat screen each time the fragment resumes.
        setChatScreen(ScreenName.TICKETS)
    }

    override fun onDestroyView() {
        // The views are released with the view and looked up again in onViewCreated.
        viewPager = null
        tabLayout = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The kinds are always saved. The selected letter is saved only when there are several
        // tabs, because only then does onViewCreated read it back.
        outState.putCharArray("tickets", adapter.kinds.toKindLetters())
        if (hasMultipleTabs) {
            adapter.getKindAt(viewPager?.currentItem ?: 0)?.let {
                outState.putChar("selected", it.firstLetter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.viewPager_tickets)
        tabLayout = view.findViewById(R.id.tabLayout_tickets)

        // The adapter is rebuilt on every view creation from kindLetters; a letter that matches no
        // kind throws in fromKindLetters.
        adapter = TicketsPagerAdapter(childFragmentManager, lifecycle, kindLetters.fromKindLetters())
        viewPager?.adapter = adapter

        // Set fragment title according to tab
        val title = translations.lookup("ticket.title")
        val selectedTabIndex: Int
        if (hasMultipleTabs) {
            tabLayout?.isVisible = true
            setupTabs()
            // Example: restored with LIVE's letter in tabs [LIVE, MAIN], the index is 0; a letter
            // that matches no kind falls back to MAIN, index 1. Without saved state the argument
            // letter is used, and it defaults to MAIN's letter.
            selectedTabIndex = adapter.indexOfKind(
                TicketKind.byFirstLetter(
                    if (savedInstanceState != null) {
                        savedInstanceState.getChar("selected")
                    } else {
                        arguments?.getChar("selected", TicketKind.MAIN.firstLetter)
                    } ?: TicketKind.MAIN.firstLetter
                ) ?: TicketKind.MAIN
            )
            viewPager?.setCurrentItem(selectedTabIndex)
            setTitle(title)
            // Launch a coroutine per ticket kind to collect item counts into the badges
            adapter.kinds.forEach { kind ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each kind's collector runs in the view lifecycle scope, so it stops with the
                    // view; the badge shows the latest count as a decimal string.
                    ticketsViewModel.getItemsCount(kind).collectLatest { count ->
                        badges[kind]?.text = count.toString()
                    }
                }
            }
        } else {
            tabLayout?.isGone = true
            selectedTabIndex = 0
            val kind = adapter.getKindAt(0)
            // A single kind has no tabs, so its name goes into the title instead, for example the
            // ticket.title translation followed by the ticket.egames one.
            setTitle("$title ${getTabTitle(kind!!, translations)}")
        }

        // Branding is applied only when the ticket branding accepts these kind letters.
        if (ticketBranding.hasMainKindChars(kindLetters)) {
            // Set style for every tab
            viewLifecycleOwner.lifecycleScope.launch {
                // Applying every index in turn leaves the indicator and activity branding on the
                // last tab's styles; with [LIVE, MAIN] open on LIVE they end on MAIN, and the
                // delayed call below sets them again for the page shown.
                adapter.kinds.indices.forEach { index ->
                    applyTabColors(index)
                }
            }

            // Set style for newly selected tab
            viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    applyTabColors(position)
                }
            })

            // Set style for the selected tab again after a second
            viewLifecycleOwner.lifecycleScope.launch {
                // After one second, the current page sets the shared colors once more, so they
                // match the page actually shown; if the pager is gone, the index chosen above is
                // used.
                delay(1000L)
                applyTabColors(viewPager?.currentItem ?: selectedTabIndex)
            }
        }

        // Reports the screen view under the name "ticket" on each view creation.
        Analytics.trackScreen(activity, "ticket")
    }

    override fun createUserEventObserver() = object : CommonUserEventObserver(this) {
        override fun openTicket(kind: TicketKind) {
            // The children save their data before a new tickets fragment for the requested kind
            // replaces this one.
            this@TicketsFragment.prepareForNavigation()
            this@TicketsFragment.navigate(TicketsFragment.newInstance(kind))
        }
    }

    override fun popBackStack() {
        // If there is no kind at the current page, nothing happens. Otherwise each child
        // TicketFragment refreshes its list for the kind shown; no back stack entry is popped
        // here.
        val kind = adapter.getKindAt(viewPager?.currentItem ?: 0) ?: return
        childFragmentManager.fragments.forEach {
            (it as? TicketFragment)?.refreshRecyclerView(kind)
        }
    }

    /**
     * Convert kinds to their first letters
     */
    private fun Array<TicketKind>.toKindLetters() = CharArray(size) { this[it].firstLetter }

    /**
     * Convert first letters to kinds
     */
    private fun CharArray.fromKindLetters() = Array(size) { TicketKind.byFirstLetter(this[it])!! }
}
