/*
 * Shows a search screen whose query box lives in the toolbar menu and whose results come from a
 * shared search view model. The view is built and the results panel is created in onCreateView,
 * and the menu code later hands that panel its menu item. So the menu must be built after the view
 * exists. Typed text reaches the view model through a debouncing listener. Results are collected
 * in onViewCreated and routed to the panel as a list, a message key or a hidden loader. Picking a
 * result records it in history and navigates to the fragment resolved from its deeplink.
 */
package cz.pelvalin.fortuna.fragments.home

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.SearchViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.user.domain.UserEventType
import melnotro.adapters.SearchResultsAdapter
import app.filter.FilterId
import melnotro.result.Outcome
import melnotro.search3.IdentifiableItem
import melnotro.search3.SearchResultItem
import app.branch.detail.SearchResultsPanel
import melnotro.viewmodel.MainSearchViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * initialQuery is only used for analytics in onViewCreated; newInstance leaves it null.
 */
class SearchFragment(private val initialQuery: String? = null) :
    NavigationFragment(R.layout.fragment_search) {
    override val webMessageSource = null
    override val toolbarTitleRes: Int = R.style.ToolbarTheme
    override val titleKey: String? = null
    override val isTicketScreen: Boolean = false
    override val ticketKind: TicketKind? = null

    private val viewModel: MainSearchViewModel by viewModel()

    /**
     * Assigned in onCreateView; onCreateOptionsMenu uses it too, so touching it before the view is
     * created throws.
     */
    private lateinit var searchViewHolder: SearchResultsPanel<IdentifiableItem>

    /**
     * Read back from the bundle that newInstance writes, and null when the fragment was built
     * without arguments.
     */
    private val preselectedFilter: FilterId?
        get() = arguments?.getParcelable("ARG_PRESELECTED_FILTER")

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.SEARCH)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.toolbar_search, menu)

        val searchMenuItem = menu.findItem(R.id.action_search)
        // The menu item's action view is the SearchView that the rest of this method configures.
        val searchView = searchMenuItem?.actionView as SearchView

        // set search view colors and text
        searchView.findViewById<EditText>(com.exponea.sdk.R.id.search_src_text).apply {
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.ftn_black))
            // textCursorDrawable needs API 29 (Q); older devices keep the default cursor tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textCursorDrawable?.setTint(
                    ContextCompat.getColor(requireContext(), R.color.ftn_black)
                )
            }
        }
        // Shows the keyboard when the query field gains focus and hides it by window token when
        // focus leaves.
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                viewModel.showKeyboard(searchView)
            } else {
                viewModel.hideKeyboardFromWindow(searchView.windowToken)
            }
        }

        // Every query change goes to the view model through this listener, which later emits on
        // results.
        searchView.setOnQueryTextListener(SearchViewModel.DebouncingQueryListener(viewModel))
        searchView.queryHint = translations.translate("branch.search")

        // The panel gets the menu item before it is expanded below.
        searchViewHolder.setMenuItem(searchMenuItem)

        // Expanding first makes the SearchView visible; setQuery with false then restores the last
        // query without submitting it.
        searchMenuItem.expandActionView()
        searchMenuItem.actionView.let {
            (it as SearchView).setQuery(lastQuery, false)
        }
    }

    /**
     * Holds the query restored from saved state, then the current query after each result
     * emission.
     */
    private var lastQuery: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val parentView = inflater.inflate(R.layout.fragment_search, container, false) as FrameLayout
        // Restores the query saved by onSaveInstanceState so the menu can put it back into the
        // SearchView.
        savedInstanceState?.getString("lastQuery")?.let { lastQuery = it }

        searchViewHolder = SearchResultsPanel(
            parentView,
            SearchResultsAdapter(
                object : SearchResultsPanel.ItemSelectedCallback<SearchResultItem> {
                    override fun onItemSelected(item: SearchResultItem) {
                        viewModel.addToHistory(item)
                        // Each picked item is stored in history before navigating, even if no
                        // fragment matches its deeplink.
                        val url = Uri.parse(item.deeplink)
                        url?.let {
                            // Create the fragment for the deeplink and navigate to it
                            val arguments = bundleOf(
                                "sportId" to item.sportId,
                                "MATCH_NAME_KEY" to item.title,
                            )
                            // The preselected filter from the arguments is passed along. When no
                            // fragment matches, nothing happens.
                            val fragment =
                                Navigation.resolveFragment(
                                    it,
                                    arguments,
                                    preselectedFilter
                                )
                            fragment?.let {
                                navigate(it)
                            }
                        }
                    }
                },
                translations,
            ),
            0, translations,
        )

        // Collapsing the search view hides the keyboard and closes the whole activity. finish is
        // skipped once state has been saved.
        searchViewHolder.setListener(object : SearchResultsPanel.CollapseListener {
            override fun onCollapsed() {
                view?.windowToken?.let(viewModel::hideKeyboardFromWindow)
                if (!isStateSaved()) {
                    activity?.finish()
                }
            }
        })
        return parentView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current query, which can be newer than lastQuery if no result has
        // arrived for it yet.
        outState.putString("lastQuery", viewModel.currentQuery)
    }

    override fun onStart() {
        super.onStart()
        // Navigation is enabled only between onStart and onStop.
        setupToolbar(null)
        setNavigationEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        setNavigationEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The initial query, first letter title-cased, fills the %1$s placeholder; "live" becomes
        // "Live", and null becomes "".
        Analytics.sendScreen(
            activity,
            "search%1\$s",
            initialQuery?.replaceFirstChar {
                if (it.isLowerCase())
                    it.titlecase(Locale.US)
                else it.toString()
            } ?: ""
        )
        // At this point lastQuery is only the restored query, so a fresh screen logs an empty
        // search_item.
        Analytics.logEvent(
            "search",
            bundleOf(
                "origin" to (initialQuery?.lowercase(Locale.ROOT) ?: ""),
                "search_item" to (lastQuery ?: ""),
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older outcome when a newer one arrives.
            viewModel.results.collectLatest { outcome ->
                lastQuery = viewModel.currentQuery

                when (outcome) {
                    is Outcome.Success -> searchViewHolder.showResults(outcome.data)
                    is Outcome.Error, is Outcome.Failure -> {
                        // Queries of three or more characters get the no-result text, and shorter
                        // ones the hint. For example, "ab" (length 2) shows the placeholder and
                        // "abc" shows no result.
                        val key = if ((viewModel.currentQuery?.length ?: 0) >= 3)
                            "autocompletesearch.no.result"
                        else
                            "autocompletesearch.placeholder"
                        searchViewHolder.showMessage(key)
                    }

                    is Outcome.Empty -> {
                        // Empty only hides the loader and leaves whatever the panel already shows.
                        searchViewHolder.hideLoading()
                    }

                    else -> {
                    }
                }
            }
        }

        // Login state events arrive as LiveData tied to the view lifecycle, so they stop with the
        // view.
        userViewModel.userEvents.asLiveData().observe(viewLifecycleOwner) {
            handleUserEvent(it)
        }
    }

    /**
     * Login enables navigation and logout disables it; other event types change nothing.
     */
    fun handleUserEvent(userEvent: UserRepository.UserEvent) {
        when (userEvent.type) {
            UserEventType.LOGGED -> setNavigationEnabled(true)
            UserEventType.LOGGED_OUT -> setNavigationEnabled(false)
            else -> {}
        }
    }

    override fun popBackStack() {
        // Suppress for the search fragment
    }

    companion object {
        /**
         * Stores the filter under the same key that preselectedFilter reads.
         */
        fun newInstance(filterId: FilterId?) = SearchFragment().apply {
            arguments = bundleOf("ARG_PRESELECTED_FILTER" to filterId)
        }
    }
}
