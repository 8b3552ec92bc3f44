/*
 * Turns user login-state events from the user repository into UI reactions for a fragment:
 * dialogs, navigation, clearing stored data and automatic re-login. The constructor subscribes at
 * once, converting the repository's event flow to LiveData observed on the fragment's view
 * lifecycle owner. So it must be created while the fragment has a view, and events reach it only
 * while that view is active. The fragment is held weakly, and every UI step looks up its context
 * on demand, skipping the step when none is left. Subclasses can override handleUserEvent for the
 * whole dispatch, or openTicket for how a pending ticket is opened.
 */
package cz.pelvalin.fortuna.observers

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.jalvedor.model.TicketTaskState
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import fortuna.core.user.domain.UserEventType
import melnotro.localisation.LocalisationService
import melnotro.notification.PushManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.lang.ref.WeakReference

/**
 * Observer listening to user events.
 * Can be used in a [Fragment]
 * when it is desired for the fragment to react on login change.
 */
internal open class CommonUserEventObserver(fragment: Fragment) : KoinComponent {

    /**
     * Weak reference, so this observer does not keep the fragment alive beyond its own lifecycle.
     */
    private val fragmentRef = WeakReference(fragment)
    /**
     * Re-read on each access, so it becomes null once the fragment is collected or detached.
     */
    private val context get() = fragmentRef.get()?.context
    private val userRepository: UserRepository by inject()
    private val translations: TranslationsRepository by inject()
    private val strings: LocalisationService by inject()

    init {
        // Tied to viewLifecycleOwner, so the observation ends by itself when the fragment's view
        // is destroyed.
        userRepository.getUserEventsFlow().asLiveData()
            .observe(fragment.viewLifecycleOwner) { event -> handleUserEvent(event) }
    }

    /**
     * Default opens the tickets screen for the kind, and does nothing when no context is left.
     */
    protected open fun openTicket(kind: TicketKind) {
        context?.let { Navigation.openTickets(it, kind) }
    }

    protected open fun handleUserEvent(event: UserRepository.UserEvent) {
        Log.d("JMi", "event ${event.type}")
        when (event.type) {
            // Refreshes the push notification config, then calls openTicket once for each
            // TicketKind that has stored task state for the client, in enum order. If two kinds
            // have state, two calls follow. Without a client id, no ticket is opened.
            UserEventType.LOGGED -> {
                get<PushManager>().updateNotificationConfig()
                val clientId = userRepository.clientId
                clientId?.let { id ->
                    val storage = TicketTaskState.Storage.instance
                    TicketKind.values().forEach { kind ->
                        val oddsTask = storage.getState(id, kind)
                        if (oddsTask != null) {
                            openTicket(kind)
                        }
                    }
                }
            }
            UserEventType.LOGGED_OUT -> {
                // The dialog depends on a live context, but the stored data is cleared in either
                // case.
                context?.let { AlertDialogFactory.logoutDialog(it, null).show() }
                userRepository.clearStoredData()
            }
            UserEventType.NOT_LOGGED -> {
                // The terms popup is shown only when both the terms URL and version are present,
                // and the user's choice goes to onTermsDialogResult. Otherwise the login error
                // dialog is shown.
                if (event.tcUrl != null && event.tcVersion != null) {
                    AlertDialogFactory.showWebPopup(
                        context = context!!,
                        url = event.tcUrl,
                        titleKey = translations.getTranslation("dialog.tac.title"),
                        positiveKey = translations.getTranslation("dialog.tac.confirm"),
                        negativeKey = translations.getTranslation("dialog.tac.decline"),
                        listener = { di, i -> onTermsDialogResult(event, di, i) },
                        onShowListener = null
                    )
                } else {
                    showLoginErrorDialog(event.betsysId, event.timeToLogin, event.message)
                    if (event.betsysId == 51) userRepository.clearStoredData()
                }
            }

            UserEventType.NOT_REFRESHED -> {
                // Three cases in priority order. A requested logout shows a notice and clears
                // data. Biometric credentials trigger requestAutoLogin(false). Anything else shows
                // the error dialog with only the event message.
                if (userRepository.isLogoutRequested()) {
                    context?.let {
                        FtnAlertDialog.Builder(it, R.style.BaseDialog)
                            .setTitle(strings.getString(StringKey.LOGOUT_ALL_TITLE))
                            .setMessage(strings.getString(StringKey.LOGOUT_ALL_MESSAGE))
                            .setPositiveButton(strings.getString(StringKey.LOGOUT_ALL_OK), null)
                            .show()
                    }
                    // The flag is reset and the stored data cleared even when no context was
                    // available for the notice.
                    userRepository.logoutRequested = false
                    userRepository.clearStoredData()
                } else if (userRepository.hasBiometricCredentials()) {
                    userRepository.requestAutoLogin(false)
                } else {
                    showLoginErrorDialog(null, null, event.message)
                }
            }
            else -> {}
        }
    }

    /**
     * Positive navigates home through the fragment's activity, if it still exists. Negative clears
     * stored data. The logout message is hidden whenever biometric credentials exist, checked when
     * the dialog is built.
     */
    protected fun showLoginErrorDialog(betsysId: Int?, timeToLogin: IntArray?, message: String?) {
        context?.let {
            AlertDialogFactory.autoLogoutDialog(
                context = it,
                errorCode = betsysId,
                errorArgs = timeToLogin,
                positive = { dialog, _ ->
                    fragmentRef.get()?.activity?.let { navigationFrom -> Navigation.openHome(navigationFrom) }
                },
                negative = { _, _ -> userRepository.clearStoredData() },
                logoutKey = message,
                hideLogoutMessage = userRepository.hasBiometricCredentials()
            ).show()
        }
    }

    /**
     * Acceptance is true only for BUTTON_POSITIVE; any other button code sends a decline.
     */
    private fun onTermsDialogResult(event: UserRepository.UserEvent, dialogInterface: DialogInterface, i: Int) {
        get<ClientService>().acceptTermsAndFinishLogin(i == DialogInterface.BUTTON_POSITIVE, event.tcVersion.orEmpty())
    }

}
