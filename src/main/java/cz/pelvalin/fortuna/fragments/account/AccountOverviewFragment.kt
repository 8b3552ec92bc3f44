/*
 * Shows the account screen: client number, nickname, balance and points, an alert banner, deposit
 * and logout buttons and a tree of configurable menu sections. User data is read from
 * userViewModel and screen settings from AccountOverviewViewModel, and the views are redrawn by
 * refreshViews. Refreshes start in refreshAccount, and the observer built in
 * createUserEventObserver handles the resulting user events. That observer stops the spinners and
 * shows toasts, dialogs or closes the activity. The flags refreshRequested, loggingOut and
 * initialStart carry state between click handlers, lifecycle callbacks and those events.
 */
package cz.pelvalin.fortuna.fragments.account

import cz.pelvalin.fortuna.model.WebMessageSource
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CompoundButton
import cz.pelvalin.fortuna.fragments.BarCodeFragment
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.FullScreenLoadingDialog
import cz.pelvalin.fortuna.fragments.webview.NativeFormWebViewFragment
import cz.pelvalin.fortuna.observers.CommonUserEventObserver
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.openUrlFromFragment
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewholders.NotLoggedClientOverlay
import cz.pelvalin.fortuna.viewmodel.AccountOverviewViewModel
import cz.pelvalin.fortuna.viewmodel.NavigationTarget
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.config.data.AccountSection
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.user.domain.UserEventType
import app.cms.chat.AccountSectionMapper
import app.config.DualCurrencyConfig
import melnotro.databinding.FragmentAccountOverviewBinding
import melnotro.localisation.LocalisationService
import melnotro.ui.ThrottledClickListener
import melnotro.ticket3.AccountTextView
import androidx.lifecycle.Observer
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * The fragment is its own swipe-refresh listener. A swipe only calls refreshAccount, and the
 * spinner stops when the next user event reaches the observer.
 */
class AccountOverviewFragment : AccountMenuFragment(R.layout.fragment_account_overview),
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * The section id is stored only when non-null. onCreate reads it back with a null default,
         * so a missing key and a null argument behave the same.
         */
        fun newInstance(autoOpenedSectionId: String? = null): AccountOverviewFragment {
            return AccountOverviewFragment().apply {
                arguments = Bundle().apply {
                    autoOpenedSectionId?.let {
                        putString("auto_opened_section_id", it)
                    }
                }
            }
        }
    }

    private val binding by viewBinding(FragmentAccountOverviewBinding::bind)

    private val viewModel: AccountOverviewViewModel by viewModel()
    private val stringProvider: LocalisationService by inject()
    /**
     * This screen has no web message source and no ticket kind. titleKey is the localisation key
     * for the title.
     */
    override val webMessageSource: WebMessageSource? = null
    override val ticketKind: TicketKind? = null
    override val titleKey: String = "myaccount.title"

    /**
     * Set only by refreshBalance, so the next REFRESHED event shows the balance-refreshed toast
     * once. Swipe or resume refreshes leave it false and stay silent.
     */
    private var refreshRequested = false
    /**
     * Set only by the logout button. While true, NOT_REFRESHED shows no error dialog and
     * LOGGED_OUT finishes the activity instead of showing one.
     */
    private var loggingOut = false
    /**
     * Created in onCreate and registered as a lifecycle observer. The logout handler unregisters
     * it and sets this to null.
     */
    private var overlay: NotLoggedClientOverlay? = null
    /**
     * Created on LOGIN_PROGRESS and dismissed on REFRESHED or on any event type without its own
     * branch.
     */
    private var loadingDialog: FullScreenLoadingDialog? = null
    private var refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    /**
     * True until the first onResume. It is restored from saved state, where it is always saved as
     * false, so a recreated fragment does not open login again.
     */
    private var initialStart = true
    /**
     * Read from the arguments in onCreate and cleared by openAutoSection the first time it runs.
     */
    private var autoOpenedSectionId: String? = null

    /**
     * Resolved by its named qualifier when the fragment is constructed. It decides whether the
     * dual-currency block is shown and is passed to formatBalance.
     */
    private val dualCurrencyFeature: DualCurrencyConfig = get(named("feature_dual_currency"))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 is handled. Any result other than 10 or 101 leaves this screen: it
        // goes back when the stack allows, otherwise the whole activity finishes.
        if (requestCode == 1 && resultCode != 10 && resultCode != 101) {
            if (canGoBack()) {
                goBack()
            } else {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            initialStart = savedInstanceState.getBoolean("initStart")
        }
        // The overlay gets the login placeholder key and the shared userViewModel. As a lifecycle
        // observer it follows this fragment until the logout handler removes it.
        val notLoggedOverlay = NotLoggedClientOverlay(this, "placeholder.login.account", userViewModel)
        overlay = notLoggedOverlay
        lifecycle.addObserver(notLoggedOverlay)

        autoOpenedSectionId = arguments?.getString("auto_opened_section_id", null)
    }

    override fun onResume() {
        super.onResume()
        // Views are first drawn from cached user data, and refreshAccount below asks for fresh
        // data. When not logged in, refreshViews itself also calls refreshAccount, so that resume
        // requests a refresh twice.
        refreshViews()
        // Login opens only on the very first resume and only while isLoggedIn() is false.
        // initialStart is cleared right after, so later resumes skip it.
        if (initialStart && !userViewModel.isLoggedIn()) {
            Navigation.startUserLoginFragment(this)
        }
        initialStart = false

        refreshAccount()
        setChatScreen(ScreenName.ACCOUNT_OVERVIEW)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always saves false, whatever the current value. After recreation, onCreate therefore
        // sets initialStart to false and the automatic login prompt is skipped.
        outState.putBoolean("initStart", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, "account")
        // The layout's root view must be the SwipeRefreshLayout, or this cast throws. The
        // reference is kept because every user event stops its spinner.
        refreshLayout = view as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        refreshLayout?.setOnRefreshListener(this)

        @Suppress("DEPRECATION")
        binding.titleText.text = translations.translate("account.account")
        // The switch means "hide", so the stored hidden flag sets it directly and its negation
        // sets visibility. The listener is attached only afterwards, so this initial state does
        // not run onBalanceVisibilityChanged.
        binding.hideBalanceSwitch.isChecked = viewModel.isBalanceHidden()
        setBalanceVisible(!viewModel.isBalanceHidden())
        binding.hideBalanceSwitch.setOnCheckedChangeListener(::onBalanceVisibilityChanged)
        @Suppress("DEPRECATION")
        binding.hideBalanceSwitch.text = translations.translate("account.balance.hide")
        // Tapping the balance runs refreshBalance, which also marks the refresh as user-requested
        // so a toast follows.
        binding.balanceContainer.setOnClickListener(object : ThrottledClickListener(2000) {
            override fun onSingleClick(v: View) {
                refreshBalance()
            }
        })
        // This runs after setBalanceVisible above. Without points the text ends up INVISIBLE even
        // when the balance is shown, keeping its space in the layout.
        binding.pointsText.visibility = if (!viewModel.hasPoints) View.INVISIBLE else View.VISIBLE
        binding.balanceText.visibility = if (viewModel.hasBalance) View.VISIBLE else View.GONE
        binding.depositButton.visibility = if (viewModel.showDepositButton) View.VISIBLE else View.GONE
        binding.dualCurrencyContainer.visibility = if (dualCurrencyFeature.enabled) View.VISIBLE else View.GONE
        binding.exchangeRateLabel.text = stringProvider.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE_LABEL)
        binding.exchangeRateText.text = stringProvider.getString(StringKey.DUAL_CURRENCY_EXCHANGE_RATE)

        // The label and click handler are set only when the deposit button is visible.
        if (viewModel.showDepositButton) {
            binding.depositButton.apply {
                @Suppress("DEPRECATION")
                text = translations.translate("account.deposit")
                setOnClickListener(::onDepositButtonClicked)
            }
        }
        binding.logoutButton.run {
            @Suppress("DEPRECATION")
            text = translations.translate("client.logout")
            // The tap sets loggingOut, detaches the overlay and calls viewModel.refreshData. The
            // user events that follow are then handled with loggingOut set.
            setOnClickListener(object : ThrottledClickListener(3000) {
                override fun onSingleClick(v: View) {
                    Analytics.apply {
                        trackEvent("account_interaction_logout")
                        logEvent(
                            "logout", androidx.core.os.bundleOf(
                                "origin" to "burger_menu",
                                "confirmation_screen" to false
                            )
                        )
                    }
                    loggingOut = true
                    // observeUser is called on the overlay before it is removed from the lifecycle
                    // and cleared. The null check makes a second tap skip this block.
                    this@AccountOverviewFragment.overlay?.let {
                        it.observeUser()
                        lifecycle.removeObserver(it)
                        this@AccountOverviewFragment.overlay = null
                    }
                    viewModel.refreshData()
                }
            })
        }
        viewModel.dialogEvent.observe(
            viewLifecycleOwner,
            Observer<Unit> { _ -> showUnfinishedRegistrationDialog() })
        // Empty opens the bar code screen, Deeplink goes through openUrlFromFragment, WebView2
        // opens the native form web view by key and ExternalBrowser goes to openUri.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { target ->
            when (target) {
                is NavigationTarget.Empty -> navigate(BarCodeFragment.create())
                is NavigationTarget.Deeplink -> showMessage(target.url)
                is NavigationTarget.WebView2 -> openWebPage(target.urlKey)
                is NavigationTarget.ExternalBrowser -> openUri(target.uri)
            }
        }
        // The container is cleared before addSections, so entries are not added twice. When
        // sections is null, nothing is cleared or added.
        viewModel.sections?.also {
            binding.sectionsContainer.removeAllViews()
            addSections(it)
        }

        // Posting defers the auto-open until after onViewCreated returns and the current looper
        // message finishes.
        Handler().post { openAutoSection() }
    }

    /**
     * The analytics event uses the section's analyticsEventKey. The view model then decides where
     * the section's config leads.
     */
    private fun onSectionClicked(itemView: AccountTextView, view: View) {
        Analytics.logEvent(
            "navigation_account",
            androidx.core.os.bundleOf("destination" to itemView.config?.analyticsEventKey, "account_menu_type" to "myaccount")
        )
        viewModel.processClick(itemView.config)
    }

    /**
     * The id is cleared before the view model is called, so the auto-open happens at most once per
     * fragment instance, even though each new view posts this again.
     */
    private fun openAutoSection() {
        autoOpenedSectionId?.also {
            autoOpenedSectionId = null
            viewModel.openAutoOpenedSection(it)
        }
    }

    /**
     * Walks the section tree depth first into the single flat sectionsContainer. Each visible
     * section is added, followed right away by its visible children, which use the item style. A
     * section whose visibility is null or false is skipped with its whole subtree. Example: A with
     * children B and C, then D, gives the order A, B, C, D.
     */
    fun addSections(sections: List<AccountSection>?, isTopLevel: Boolean = true) {
        if (sections != null) {
            for (section in sections) {
                // STATUS_CHECK is dropped only when its excludedBusinessPhase equals the user's
                // current business phase. Other section ids ignore that field.
                val isStatusCheckExcluded =
                    section.id == AccountSection.AccountSectionType.STATUS_CHECK && section.excludedBusinessPhase == userViewModel.accountBusinessPhase
                if (section.visibility == true && !isStatusCheckExcluded) {
                    val item = if (isTopLevel) {
                        createAccountSectionView()
                    } else {
                        createAccountItemView()
                    }
                    // A missing translation key falls back to the literal key "needs_translation".
                    item.setText(
                        @Suppress("DEPRECATION") translations.translate(
                            section.translationKey ?: "needs_translation"
                        )
                    )
                    item.config = section
                    // Only sections with a urlType get a click listener; the others are plain
                    // text.
                    val isClickable = section.urlType != null
                    item.isClickable = isClickable
                    if (isClickable) {
                        item.setOnClickListener { view -> onSectionClicked(item, view) }
                    }
                    item.id = AccountSectionMapper.getId(section)
                    binding.sectionsContainer.addView(item)
                    addSections(section.items, false)
                }
            }
        }
    }

    private fun onBalanceVisibilityChanged(button: CompoundButton, isChecked: Boolean) {
        // Both the stored setting and the visibility receive the negation of isChecked, since a
        // checked switch means hidden.
        viewModel.updateUserSetting(!isChecked)
        setBalanceVisible(!isChecked)
        Analytics.trackEvent(if (isChecked) "account_balance_hidden" else "account_balance_visible")
    }

    private fun setBalanceVisible(visible: Boolean) {
        binding.balanceContainer.visibility = if (visible) View.VISIBLE else View.GONE
        // The balance and the points text are shown or hidden together.
        binding.pointsText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onDepositButtonClicked(view: View) {
        viewModel.openDepositSection()
        trackDepositClick()
    }

    private fun showUnfinishedRegistrationDialog() {
        // The dialog is skipped when the fragment has no context.
        context?.also {
            AlertDialogFactory.registrationFinishDialog(it, ::onUnfinishedRegistrationConfirmed)
                .show()
        }
    }

    private fun onUnfinishedRegistrationConfirmed(di: DialogInterface, i: Int) {
        // Opens the page for key "6", the same key that onAlertClicked tracks as unfinished
        // registration.
        openWebPage("6")
        Analytics.trackEvent("account_interaction_unfinished_registration")
    }

    fun refreshViews() {
        // When isLoggedIn() is false, no view is updated here; only refreshAccount runs.
        if (userViewModel.isLoggedIn()) {
            binding.countryCodeText.text = userViewModel.clientNumber
            binding.nicknameText.text = userViewModel.nickname
            if (viewModel.hasBalance) {
                binding.balanceText.text = userViewModel.formatBalance(dualCurrencyFeature)
            }
            if (viewModel.hasPoints) {
                @Suppress("DEPRECATION") binding.pointsText.text =
                    translations.translatePlural("account.points", userViewModel.points, userViewModel.points)
                // Balance visibility is reapplied here only when points exist, so the hide switch
                // covers the points text too.
                setBalanceVisible(!viewModel.isBalanceHidden())
            }
            // The pair holds the message and an optional page key. With a key, the banner gets a
            // trailing arrow and opens that page on tap. Without one, its listener is removed, and
            // when there is no pair the banner is hidden.
            userViewModel.stateSnackbarMessage?.also { pair ->
                binding.alertText.text = pair.first
                if (pair.second != null) {
                    // show associated action
                    binding.alertText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_yellow_bg,
                        0,
                        R.drawable.ic_next_large,
                        0
                    )
                    binding.alertText.setOnClickListener { view -> onAlertClicked(pair, view) }
                } else {
                    binding.alertText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_yellow_bg,
                        0,
                        0,
                        0
                    )
                    binding.alertText.setOnClickListener(null)
                }
                binding.alertText.visibility = View.VISIBLE
            } ?: run {
                binding.alertText.setOnClickListener(null)
                binding.alertText.visibility = View.GONE
            }
        } else {
            refreshAccount()
        }
    }

    private fun onAlertClicked(pair: Pair<String?, String?>, view: View) {
        if (pair.second == "6") {
            Analytics.trackEvent("account_interaction_unfinished_registration")
        } else {
            Analytics.trackEvent("account_interaction_limits")
        }
        // second is non-null here because this handler is attached only when pair.second is not
        // null.
        openWebPage(pair.second!!)
    }

    fun refreshBalance() {
        Analytics.trackEvent("account_interaction_refresh")
        // The analytics event fires on every call, but the refresh, the toast flag and the icon
        // animation happen only when logged in.
        if (userViewModel.isLoggedIn()) {
            refreshAccount()
            refreshRequested = true
            // The view check keeps binding from being touched when the fragment has no view. The
            // animated icon set here is stopped by handleUserEvent on the next event.
            if (view != null) {
                val drawable: androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat? =
                    androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat.create(binding.refreshIcon.getContext(), R.drawable.ic_refresh_grey_anim);
                binding.refreshIcon.setImageDrawable(drawable);
                drawable?.start()
            }
        }
    }

    fun refreshAccount() {
        // The screen updates only when the observer from createUserEventObserver receives the next
        // user event.
        userViewModel.refreshBalance()
    }

    fun showMessage(res: String?) {
        openUrlFromFragment(res)
    }

    fun openWebPage(res: String?) {
        // A null key is ignored. Otherwise the key becomes NativeFormWebViewFragment arguments and
        // the fragment is shown through navigate.
        if (res != null) {
            NativeFormWebViewFragment.newInstance(
                NativeFormWebViewFragment.createArguments(
                    res
                )
            ).also {
                navigate(it)
            }
        }
    }

    fun openUri(uri: Uri) {
        // listOfNotNull drops a null context, so the size is 2 only while the fragment has a
        // context. The uri is then passed on as a string.
        val customTabsIntent = listOfNotNull(context, uri)
        if (customTabsIntent.size == 2) {
            Navigation.openBrowser(customTabsIntent[0] as Context, (customTabsIntent[1] as Uri).toString())
        }
    }

    fun trackDepositClick() {
        Analytics.trackEvent("account_interaction_deposit_button")
    }

    /**
     * A swipe does not set refreshRequested, so no toast follows.
     */
    override fun onRefresh() {
        refreshAccount()
    }

    override fun createUserEventObserver(): CommonUserEventObserver {
        return object : CommonUserEventObserver(this) {
            override fun handleUserEvent(event: UserRepository.UserEvent) {
                // refreshLayout is assigned in onViewCreated, so events must arrive after that.
                // Every event first stops the swipe spinner and the icon animation, or sets the
                // static icon when the animated one is absent.
                refreshLayout!!.setRefreshing(false)
                if (binding.refreshIcon.drawable != null && binding.refreshIcon.drawable is androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat) {
                    (binding.refreshIcon.drawable as androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat).stop()
                } else {
                    binding.refreshIcon.setImageResource(R.drawable.ic_refresh_grey)
                }
                when (event.type) {
                    UserEventType.REFRESHED -> {
                        refreshViews()
                        if (refreshRequested) {
                            // The flag is cleared before the toast, so one request gives at most
                            // one toast.
                            refreshRequested = false
                            context?.also {
                                FtnToast.make(
                                    it,
                                    translations.translate("client.balance.refreshed")
                                )
                                    .show()
                            }
                        }
                        loadingDialog?.dismiss()
                    }
                    UserEventType.LOGGED -> refreshViews()
                    UserEventType.LOGIN_PROGRESS -> {
                        // The dialog is shown under the tag "login-overlay" only when a fragment
                        // manager is available.
                        loadingDialog = FullScreenLoadingDialog.newInstance(null)
                        fragmentManager?.also {
                            loadingDialog?.show(it, "login-overlay")
                        }
                    }
                    UserEventType.NOT_REFRESHED -> {
                        // After a forced logout, remember-me is cleared silently. Otherwise an
                        // error dialog appears, unless the user started a logout.
                        if (userViewModel.isForcedLogout()) {
                            userViewModel.setRememberMe(false)
                        } else if (!loggingOut) {
                            showLoginErrorDialog(null, null, event.message)
                        }
                    }
                    UserEventType.LOGGED_OUT -> {
                        // The session is reset after either branch.
                        if (loggingOut) {
                            activity?.finish()
                        } else {
                            showLoginErrorDialog(null, null, event.message)
                        }
                        userViewModel.resetSession()
                    }
                    else -> {
                        // Event types without their own branch dismiss the loading dialog and go
                        // to the base observer.
                        loadingDialog?.dismiss()
                        super.handleUserEvent(event)
                    }
                }
            }
        }
    }

    /**
     * Items and top-level sections differ only in the theme style wrapped around the context.
     */
    private fun createAccountItemView(): AccountTextView =
        AccountTextView(androidx.appcompat.view.ContextThemeWrapper(context, R.style.AccountItem), null, 0)

    private fun createAccountSectionView(): AccountTextView =
        AccountTextView(androidx.appcompat.view.ContextThemeWrapper(context, R.style.AccountSection), null, 0)

    override fun popBackStack() {
        // Instead of popping anything, this screen scrolls its content back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
