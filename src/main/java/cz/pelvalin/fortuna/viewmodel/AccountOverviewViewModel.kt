/*
 * Backs an account screen. It reads flags and a section tree from the global configuration once,
 * when it is constructed. It turns clicks or requested section types into one-shot navigation or
 * dialog events that the screen observes. A click is routed by section id to a site-and-state
 * check, a barcode target or URL handling. openSectionUrl then picks a navigation target by
 * urlType, resolving external URLs through the client repository on the IO dispatcher. Balance
 * visibility is read from and written to the user repository.
 */
package cz.pelvalin.fortuna.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.livedata.SingleLiveEvent
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.ClientRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.cms.chat.ConfigurationHolder
import fortuna.core.config.data.AccountSection
import fortuna.core.log.FortunaLogger
import melnotro.livedata.setValueSafely
import melnotro.network3.SessionTransferHelper
import melnotro.prematchbetslip.UrlResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountOverviewViewModel(
    private val clientRepository: ClientRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * These values are computed once, at construction. A null configuration, account or flag gives
     * false, and later configuration changes are not picked up.
     */
    val hasPoints = ConfigurationHolder.configuration?.account?.points == true
    val hasBalance = ConfigurationHolder.configuration?.account?.balance == true
    private val suspended = userRepository.isStateSuspended()
    val showDepositButton = ConfigurationHolder.configuration?.account?.depositButton == true
    /**
     * This is null when the configuration, its account or its sections list is null. BARCODE
     * entries are dropped only at the top level, and only when the client number is null or empty;
     * nested items are not filtered.
     */
    val sections: List<AccountSection>? = ConfigurationHolder.configuration?.account?.sections?.filter {
        it.id != AccountSection.AccountSectionType.BARCODE || userRepository.getClientNumber().isNullOrEmpty().not()
    }

    private val _dialogEvent = SingleLiveEvent<Unit>()
    val dialogEvent: LiveData<Unit> = _dialogEvent

    /**
     * Every navigation request in this class goes through this event, including those made from
     * the IO coroutine, via setValueSafely.
     */
    private val _navigationEvent = SingleLiveEvent<NavigationTarget>()
    val navigationEvent: LiveData<NavigationTarget> = _navigationEvent

    /**
     * initiate open of section with specific type if exists and open it
     * @param autoOpenedSectionId type of provided section
     */
    fun openAutoOpenedSection(autoOpenedSectionId: String) {
        // An id that from maps to null opens nothing. Otherwise every section of that type in the
        // tree is opened.
        when (val sectionType = AccountSection.AccountSectionType.from(autoOpenedSectionId)) {
            null -> return
            else -> processSectionsOfType(sectionType, sections)
        }
    }

    /**
     * initiate open of DEPOSIT section and open it
     */
    fun openDepositSection() {
        processSectionsOfType(AccountSection.AccountSectionType.DEPOSIT, sections)
    }

    /**
     * React to click on provided [AccountSection]
     * according to it's [AccountSection.AccountSectionType]
     * or url (external or inner webview)
     */
    fun processClick(section: AccountSection?) {
        // A null section does nothing, and no analytics are logged for it.
        section?.let {
            when (section.id) {
                AccountSection.AccountSectionType.WITHDRAWAL ->
                    processSectionWithSiteCheck(section)
                AccountSection.AccountSectionType.BARCODE ->
                    _navigationEvent.setValueSafely(NavigationTarget.Empty.INSTANCE)
                else -> openSectionUrl(section)
            }

            // The event is logged after routing for any section that has a key, whichever branch
            // ran and even if no navigation followed.
            section.analyticsEventKey?.let { eventKey ->
                Analytics.logEvent(eventKey)
            }
        }
    }

    /**
     * This is a depth-first walk. A matching section is opened and its children are not searched;
     * a non-matching one is searched through its items. Every match opens, so two DEPOSIT entries
     * post two navigation events in tree order.
     */
    private fun processSectionsOfType(
        type: AccountSection.AccountSectionType,
        listToScan: List<AccountSection>?
    ) {
        listToScan?.forEach { sectionToScan ->
            if (sectionToScan.id == type) {
                openSectionUrl(sectionToScan)
            } else {
                processSectionsOfType(type, sectionToScan.items)
            }
        }
    }

    private fun openSectionUrl(section: AccountSection) {
        when (section.urlType) {
            AccountSection.AccountSectionUrlType.DEEPLINK -> {
                val deepUrl = section.url
                // The url is passed unchanged, even if it is null.
                _navigationEvent.setValueSafely(NavigationTarget.Deeplink(deepUrl))
            }
            // Both types hand the index key to a WebView target without resolving it here, even
            // when it is null.
            AccountSection.AccountSectionUrlType.GET_URL_RESPONSE, AccountSection.AccountSectionUrlType.SDK -> {
                val urlAtIndex = section.getUrlResponseIndex
                _navigationEvent.setValueSafely(NavigationTarget.WebView2(urlAtIndex))
            }
            AccountSection.AccountSectionUrlType.GET_URL_RESPONSE_EXTERNAL -> {
                val urlAtIndex = section.getUrlResponseIndex
                // A null index skips resolution, and nothing is posted.
                if (urlAtIndex != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // The key is resolved under the "myaccount" group off the main thread; the
                        // result decides which event, if any, is posted.
                        val result = clientRepository.resolveUrl("myaccount", section.getUrlResponseIndex ?: "")
                        when (result) {
                            is UrlResult.SuccessResult -> {
                                // Only a successful URL is wrapped by SessionTransferHelper. A
                                // missing result opens alternativeUrl directly, without the
                                // wrapping, and an error only logs.
                                val transferUrl = SessionTransferHelper.buildTransferUri(Uri.parse(result.url))
                                _navigationEvent.setValueSafely(
                                    NavigationTarget.ExternalBrowser(transferUrl)
                                )
                            }
                            is UrlResult.MissingResult -> {
                                val alternates = NavigationTarget.ExternalBrowser(Uri.parse(result.alternativeUrl))
                                _navigationEvent.setValueSafely(alternates)
                            }
                            is UrlResult.ErrorResult -> {
                                FortunaLogger.logWarning("Error getting url for urlKey: ${result.urlKey}")
                            }
                        }
                    }
                }
            }
            else -> FortunaLogger.logWarning("urlType: AccountSectionUrlType has unknown (unhandled) enum value or it's null")
        }
    }

    private fun processSectionWithSiteCheck(section: AccountSection) {
        // Only on the PL site does a blocked or restricted user get the dialog instead of the
        // withdrawal page. Everywhere else, withdrawal opens like any other section.
        if (LocalConfig.isSite("PL") && (userRepository.isStateBlocked() || userRepository.isStateRestricted())) {
            // The dialog event carries no data; only its firing matters.
            _dialogEvent.postNull()
        } else {
            openSectionUrl(section)
        }
    }

    fun refreshData() {
        clientRepository.logout()
    }

    /**
     * Update user setting for showing balance
     */
    fun updateUserSetting(showBalance: Boolean) {
        userRepository.setBalanceVisible(showBalance)
    }

    /**
     * Check if the user chose to hide the balance
     * @return true if the balance is hidden, else false
     */
    fun isBalanceHidden(): Boolean {
        // The stored visibility flag is inverted, so true means the balance is hidden.
        return !userRepository.isBalanceVisible()
    }
}
