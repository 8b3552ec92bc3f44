/*
 * Shows and edits the user's notification preferences. It fills the screen's labels from the
 * translations repository, mirrors the view model's LiveData states into switches and status
 * texts, and sends switch toggles back to the view model through a single onCheckedChanged. The
 * layout depends on the Android version: from O, bet receipts appear as a title with a yes/no
 * status and a row that opens the system channel settings, while older versions use a toggle
 * switch. Checked-change listeners are attached in onResume and removed in onPause, and each
 * switch state push detaches the listener while it writes. State is refreshed on resume, on
 * login-related user events and when the quiet hours dialog closes.
 */
package cz.pelvalin.fortuna.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.databinding.FragmentNotificationSettingsBinding
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.QuietHoursDialog
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.NotificationSettingsViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.user.domain.UserEventType
import melnotro.ui.ThrottledDialogClickListener as Listener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is itself the checked-change listener for every switch, so onCheckedChanged tells
 * the switches apart by identity. It is also the quiet hours dialog's close listener.
 */
class NotificationSettingsFragment : ToolbarThemedFragment(R.layout.fragment_notification_settings),
    CompoundButton.OnCheckedChangeListener, QuietHoursDialog.DialogCloseListener {

    companion object {
        fun newInstance(): NotificationSettingsFragment =
            NotificationSettingsFragment()
    }

    override val webMessageSource: Nothing? = null
    override val ticketKind: TicketKind? = null

    private val translationsRepository: TranslationsRepository by inject()

    override val titleKey: String = "notification.settings.title"

    private val viewModel: NotificationSettingsViewModel by viewModel()

    private val binding: FragmentNotificationSettingsBinding by viewBinding(
        FragmentNotificationSettingsBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding fields reached with ?. exist only in some layout variants. On a device using the
        // other variant those calls do nothing.
        with(binding) {
            // From O, the bet receipts row is a title plus a status text. Below O it is the switch
            // itself, so the title goes into the switch's own text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                betReceiptsTitle?.text = translationsRepository.translate("notification.betreceipts.title")
                betReceiptsDescription.setOptionalText(translationsRepository.translate("notification.betreceipts.description"))

                offersDescription.setOptionalText(translationsRepository.translate("notification.offers.description"))
            } else {
                betreceiptsSwitch?.text = translationsRepository.translate("notification.betreceipts.title")
                betreceiptsDescription.setOptionalText(translationsRepository.translate("notification.betreceipts.description"))
            }

            marketingSwitch.text = translationsRepository.translate("notification.offers.title")
            marketingDescription.setOptionalText(translationsRepository.translate("notification.offers.description"))

            winSwitch.text = translationsRepository.translate("notification.wintickets.title")

            notificationInfoText.text = translationsRepository.translate("notification.eventstart.info")

            disabledNotificationsTitle.text = translationsRepository.translate("notification.disabled.title")
            disabledNotificationsBody.text = translationsRepository.translate("notification.disabled.body")
            settingsButton.text = translationsRepository.translate("notification.disabled.settings")
            settingsButton.setOnClickListener { openAppNotificationSettings() }
        }

        Analytics.trackScreen(activity, "notification")

        // User events come from a Flow converted to LiveData, so they are only delivered while the
        // view lifecycle is active.
        userViewModel.userEventsFlow.asLiveData().observe(viewLifecycleOwner) { clientEvent ->
            onUserEvent(clientEvent)
        }

        // From O, the status shows the translated yes or no. A null state or a null isChecked both
        // show no.
        viewModel.notificationsState.observe(viewLifecycleOwner) { state ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.betReceiptsStatus?.text = if (state?.isChecked == true) translationsRepository.translate("general.yes") else translationsRepository.translate("general.no")
            } else {
                binding.betreceiptsSwitch?.bindSwitchState(state)
            }
        }

        viewModel.marketingTopicState.observe(viewLifecycleOwner) { binding.winSwitch.bindSwitchState(it) }
        viewModel.marketingState.observe(viewLifecycleOwner) { binding.marketingSwitch.bindSwitchState(it) }
        viewModel.quietHoursState.observe(viewLifecycleOwner) { binding.quietHoursSwitch.bindSwitchState(it) }

        viewModel.quietHoursErrors.observe(viewLifecycleOwner) { binding.winSwitch.showDisableConfirmDialog() }
        viewModel.marketingErrors.observe(viewLifecycleOwner) { binding.quietHoursSwitch.showDisableConfirmDialog() }

        // Each navigation value opens the quiet hours dialog with its from and to values. Closing
        // the dialog leads back to onDialogClose.
        viewModel.navigation.observe(viewLifecycleOwner) {
            QuietHoursDialog.newInstance(it.from, it.to).show(childFragmentManager, viewModel::class.java.name)
        }
        // The title is reset on every description update. The description is written only while
        // the quiet hours switch is visible, so a hidden switch keeps its old description text.
        viewModel.quietHoursDescription.observe(viewLifecycleOwner) { description ->
            binding.quietHoursSwitch.text = translationsRepository.translate("notification.quiethours.title")
            if (binding.quietHoursSwitch.visibility == View.VISIBLE) {
                binding.silentModeDescription.setOptionalText(description)
            }
        }

        // The two groups are mutually exclusive: true shows the info text, false shows the
        // disabled title, body and settings button. False also disables the bet receipts row and
        // clears the channel settings click.
        viewModel.notificationEnabled.observe(viewLifecycleOwner) { enableState ->
            with(binding) {
                notificationInfoText.visibility = if (enableState) View.VISIBLE else View.GONE

                disabledNotificationsTitle.visibility = if (!enableState) View.VISIBLE else View.GONE
                disabledNotificationsBody.visibility = if (!enableState) View.VISIBLE else View.GONE
                settingsButton.visibility = if (!enableState) View.VISIBLE else View.GONE

                betReceiptsTitle?.isEnabled = enableState
                betReceiptsStatus?.isEnabled = enableState

                setInfoClickEnabled(enableState)
            }
        }
    }

    /**
     * Has an effect only below O. It maps the receiver switch to the view model reset for its
     * state. Any other switch, for example marketingSwitch, is ignored.
     */
    private fun Switch.handleSwitchPermission(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            with(binding) {
                when (this@handleSwitchPermission) {
                    betreceiptsSwitch -> viewModel.resetNotifications()
                    winSwitch -> viewModel.resetMarketing()
                    quietHoursSwitch -> viewModel.resetQuietHours()
                    else -> {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * Only LOGGED, NOT_REFRESHED and LOGGED_OUT trigger a refresh, so the switches follow the
     * login state.
     */
    fun onUserEvent(clientEvent: UserRepository.UserEvent) {
        when (clientEvent.type) {
            UserEventType.LOGGED, UserEventType.NOT_REFRESHED, UserEventType.LOGGED_OUT -> viewModel.refreshState()
            else -> {
                // ignore
            }
        }
    }

    private fun openAppNotificationSettings() {
        // Returns without doing anything when the fragment is not attached to a context.
        val context: Context = context ?: return

        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)

        // The package is sent both under these string keys and under EXTRA_APP_PACKAGE, so either
        // key can be read by the settings screen.
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo?.uid)

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        startActivity(intent)
    }

    /**
     * An empty text hides the view instead of showing a blank line. For example, a missing
     * translation returning "" gives GONE. A null receiver makes the call a no-op.
     */
    private fun TextView?.setOptionalText(text: String) {
        if (text.isNotEmpty()) {
            this?.visibility = View.VISIBLE
            this?.text = text
        } else {
            this?.visibility = View.GONE
        }
    }

    /**
     * Below O, the bet receipts and marketing switches are also detached. Every switch detached
     * here is reattached by attachCheckedListeners in onResume.
     */
    private fun removeCheckedListeners() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.betreceiptsSwitch?.setOnCheckedChangeListener(null)
            binding.marketingSwitch.setOnCheckedChangeListener(null)
        }
        binding.winSwitch.setOnCheckedChangeListener(null)
        binding.quietHoursSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * Only used from O. When enabled, a click opens the system settings for the ticket channel if
     * the user is logged in, and otherwise asks them to log in. When disabled, the click listener
     * is removed.
     */
    private fun setInfoClickEnabled(enabled: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (enabled) {
                binding.channelSettings?.setOnClickListener {
                    if (userViewModel.isLoggedIn()) {
                        val settingsIntent: Intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                            putExtra(Settings.EXTRA_CHANNEL_ID, "fortuna_ticket_channel")
                        }
                        startActivity(settingsIntent)
                    } else {
                        showPermissionDialog()
                    }
                }
            } else {
                binding.channelSettings?.setOnClickListener(null)
            }
        }
    }

    /**
     * Mirrors removeCheckedListeners for the same switches. It must run after the refresh in
     * onResume.
     */
    private fun attachCheckedListeners() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.betreceiptsSwitch?.setOnCheckedChangeListener(this@NotificationSettingsFragment)
            binding.marketingSwitch.setOnCheckedChangeListener(this@NotificationSettingsFragment)
        }

        binding.winSwitch.setOnCheckedChangeListener(this@NotificationSettingsFragment)
        binding.quietHoursSwitch.setOnCheckedChangeListener(this@NotificationSettingsFragment)
    }

    /**
     * A null state leaves the switch untouched. The listener is always put back afterwards, even
     * if it had been removed in onPause.
     */
    private fun Switch.bindSwitchState(state: NotificationSettingsViewModel.SwitchState?) {
        state?.also {
            // Detached while the state is applied so that onCheckedChanged is not triggered
            val listener = null
            setOnCheckedChangeListener(listener)

            // Each null field keeps the switch's current value. For example, isChecked=true with
            // isEnabled=null only checks the switch.
            it.isChecked?.also { isChecked = it }
            it.isEnabled?.also { isEnabled = it }

            setOnCheckedChangeListener(this@NotificationSettingsFragment)
        }
    }

    /**
     * OK starts the login flow. Cancel only dismisses the dialog, so nothing is reset.
     */
    private fun showPermissionDialog() {
        val ok = object : Listener() {
            override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                activity?.let {
                    Navigation.startUserLogin(it)
                }
            }
        }

        val cancel = DismissClickListener()

        AlertDialogFactory.loginRequestDialog(requireContext(), ok, cancel).show()
    }

    /**
     * OK starts the login flow. Both the cancel button and cancelling the dialog run
     * handleSwitchPermission on this switch, so the view model resets its state below O.
     */
    private fun Switch.showDisableConfirmDialog() {
        val ok = object : Listener() {
            override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                activity?.let {
                    Navigation.startUserLogin(it)
                }
            }
        }

        val cancel = object : Listener() {
            override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                handleSwitchPermission()
            }
        }

        AlertDialogFactory.loginRequestDialog(requireContext(), ok, cancel).apply {
            setOnCancelListener { handleSwitchPermission() }
        }.show()
    }

    /**
     * Called only for user toggles, because bindSwitchState detaches the listener while it writes
     * state.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (button) {
            // The current enabled state of the win switch is passed along with the new bet
            // receipts value.
            binding.betreceiptsSwitch -> viewModel.onNotificationsToggled(isChecked, binding.winSwitch.isEnabled)
            binding.winSwitch -> viewModel.onMarketingToggled(isChecked)
            binding.marketingSwitch -> viewModel.setMarketingSubscription(isChecked)
            binding.quietHoursSwitch -> viewModel.onQuietHoursToggled(isChecked)
        }
    }

    override fun onPause() {
        super.onPause()

        removeCheckedListeners()
    }

    override fun onResume() {
        super.onResume()

        // Registers the view model as a lifecycle observer on every resume.
        lifecycle.addObserver(viewModel)

        // The state is refreshed before listeners are attached, so the values it pushes into the
        // switches are not reported back as toggles.
        viewModel.refreshState()

        if (userViewModel.isLoggedIn()) {
            userViewModel.pingSession()
        }

        attachCheckedListeners()
        setChatScreen(ScreenName.NOTIFICTIONS)
    }

    /**
     * Reloads the state after the quiet hours dialog closes, so the switch and its description
     * show what was chosen in it.
     */
    override fun onDialogClose() {
        viewModel.refreshState()
    }

    /**
     * Used as the login dialog's cancel action. It closes the dialog and changes nothing else.
     */
    private class DismissClickListener : Listener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
