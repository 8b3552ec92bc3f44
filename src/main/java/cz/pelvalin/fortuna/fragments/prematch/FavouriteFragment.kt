/*
 * Shows the user's favourites as a list built by an Epoxy controller and fed from a view model's
 * observable state. onCreate maps the Loading2, Success and Error states onto the base fragment's
 * view states and hands successful data to the controller. Tapping an item opens a competition or
 * league screen, or shows a no-matches dialog, and toggling the star goes back through the view
 * model. A logged-out user is sent to login, and the result of request code 1 decides whether the
 * screen goes back, finishes the activity or refreshes.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyControllerAdapter

import melnotro.util.scrollToTop
import melnotro.typeface.FontSpan
import melnotro.viewbinding.PlaceholderFavouriteBinding

import cz.pelvalin.fortuna.adapters.FavouritesController
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial
import cz.pelvalin.fortuna.utils.navigation.Navigation
import melnotro.navigation.NavigationController
import melnotro.sportstyle.Refreshable
import cz.pelvalin.fortuna.viewholders.NotLoggedClientOverlay
import cz.pelvalin.fortuna.viewmodel.factory.FavouritesViewModel

import fortuna.core.chat.model.ScreenName
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouriteFragment : RecyclerNavigationFragment<EpoxyControllerAdapter>(), Refreshable {

    companion object {

        fun createFragment(): FavouriteFragment {
            return FavouriteFragment()
        }

        /** [createFragment], as the deep-link navigation calls it. */
        fun newInstance(): FavouriteFragment = createFragment()
    }

    /**
     * Resolved lazily through Koin, scoped to this fragment.
     */
    private val viewModel: FavouritesViewModel by viewModel()
    /**
     * Stays null until createAdapter runs, so a Success that arrives earlier only sets the view
     * state and its items are not stored.
     */
    private var controller: FavouritesController? = null

    /**
     * Used both for screen tracking and as the search screen's argument.
     */
    private val analyticsName = "Favourites"
    override val webMessageSource = WebMessageSource.PREMATCH
    override val ticketKind = TicketKind.MAIN
    override val titleKey = StringKey.LIVE_TAB_FAVORITE.identifier

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View {
        val binding = PlaceholderFavouriteBinding.inflate(inflater, container, false)
        binding.placeholderFontIcon.setImageResource(R.drawable.ic_star_empty)
        val text = binding.placeholderText
        val subtext = binding.placeholderSubtext
        text.text = translations.getTranslation("prematch.favourite.promo")
        if (subtext.text == null || subtext.text.isEmpty()) {
            // Replace the #star# placeholder with the star glyph and render it in the icon font
            val iconText = GoogleMaterial.Icon.gmd_star_border.string
            val subText = translations.getTranslation("prematch.favourite.empty")
                .replace("#star#", iconText)
            // Only the first glyph is styled. If the translation has no #star#, indexOf returns -1
            // and plain text is shown. For "Tap #star# here" with a one-char glyph, the span
            // covers [4, 5).
            val index = subText.indexOf(iconText)
            val spannable = SpannableStringBuilder(subText)
            if (index >= 0) {
                spannable.setSpan(
                    FontSpan(GoogleMaterial.getTypeface(context)),
                    index,
                    index + iconText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            subtext.text = spannable
        }
        return binding.root
    }

    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter {
        // Takes two callbacks: one for item clicks and one for favourite toggles, which forward
        // the item and its new flag to the view model.
        val controller = FavouritesController(
            {
                // An item with a count of 0 never navigates and shows the no-matches dialog
                // instead.
                if (it.count > 0) {
                    // Both ids are needed for competition detail, and leagueId is passed as it is.
                    // With only sportId the league filter opens, and with neither nothing happens.
                    if (it.sportId != null && it.id != null) {
                        (context as NavigationController).navigate(
                            CompetitionDetailFragment.newInstance(it.sportId, it.leagueId, it.id, it.name, null)
                        )
                    } else {
                        it.sportId?.let { sportId ->
                            navigate(FilterLeaguesFragment.createInstance(sportId, it.name, null))
                        }
                    }
                } else {
                    // Skipped when the fragment has no context.
                    context?.let { AlertDialogFactory.noMatchesDialog(it).show() }
                }
            },
            { item, favouriteEnabled ->
                viewModel.updateFavourite(item, favouriteEnabled)
            }
        )
        // Kept so the favourites observer can push new items into it.
        this.controller = controller
        return controller.adapter
    }

    /**
     * Scrolls the list to the top and does not call the base implementation.
     */
    override fun popBackStack() {
        recyclerView?.scrollToTop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1, result code 10 refreshes and 101 does nothing. Any other result code
        // goes back, or finishes the activity when there is nothing to go back to.
        if (requestCode == 1) {
            if (resultCode != 10 && resultCode != 101) {
                if (canGoBack()) {
                    goBack()
                } else {
                    requireActivity().finish()
                }
            } else if (resultCode == 10) {
                refresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's lifecycle rather than its view's. Any state not matched below is
        // ignored.
        viewModel.favourites.observe(this) {
            when (it) {
                is FavouritesRepository.State.Loading2 -> {
                    setViewState(RecyclerNavigationFragment.ViewDataState.LOADING)
                }
                is FavouritesRepository.State.Success -> {
                    // An empty list shows the placeholder, but the empty list is still assigned to
                    // the controller.
                    setViewState(
                        if (it.data.isNotEmpty()) RecyclerNavigationFragment.ViewDataState.DATA
                        else RecyclerNavigationFragment.ViewDataState.EMPTY
                    )
                    controller?.items = it.data
                }
                is FavouritesRepository.State.Error -> {
                    setViewState(RecyclerNavigationFragment.ViewDataState.EMPTY)
                }
                else -> Unit
            }
        }
        // The login screen is started on every creation while logged out. The overlay observer is
        // added either way.
        if (!userViewModel.isLoggedIn()) {
            Navigation.startUserLoginFragment(this)
        }
        lifecycle.addObserver(NotLoggedClientOverlay(this, "placeholder.login.favorite", userViewModel))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener {
            navigate(SearchFragment(analyticsName))
            true
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged-out users trigger no load on resume.
        if (userViewModel.isLoggedIn()) {
            refresh()
        }

        setChatScreen(ScreenName.FAVOURITE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(activity, analyticsName)

        // Keeps the overlay drawn above the list.
        binding.overlayContainer.bringToFront()
    }

    override fun refresh() {
        viewModel.refresh()
    }

    /**
     * Sends Refreshable's callback down the same path as resume and the login result.
     */
    override fun onRefresh() = refresh()
}
