/*
 * Shows an About screen with version text, translated labels, CMS-configured links and buttons for
 * the update check, tutorial, contact, other apps, log sending and open-source notices. Most
 * buttons share one listener, and handleClick routes their taps by view id. The update check asks
 * CmsService for version info and funnels data, errors and exceptions into showUpdateDialog, which
 * turns failures into a toast and otherwise picks a dialog. When the user confirms an update,
 * onUpdateRequested opens a store page or falls back to an in-app download.
 */
package cz.pelvalin.fortuna.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.fragments.contacts.ContactUsFragment
import cz.pelvalin.fortuna.fragments.dialog.SendLogDialog
import cz.pelvalin.fortuna.fragments.dialog.UpdateDialog
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.service.CmsService
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.startActivitySafely
import cz.pelvalin.fortuna.utils.store.AppGalleryHelper
import cz.pelvalin.fortuna.utils.store.PlayStoreHelper
import cz.pelvalin.fortuna.utils.tutorial.TutorialManager
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import fortuna.core.ui.viewbinding.FragmentViewBindingDelegate
import melnotro.call.ResponseCallback
import app.cms.chat.ConfigurationHolder
import app.content.AppUpdateInfo
import app.branch.detail.UpdateDownloadController
import app.logging.FileLogger
import okhttp3.ResponseBody
import app.util.appendUtmParams
import melnotro.viewbinding.FragmentAboutBinding
import org.koin.android.ext.android.get
import retrofit2.Call

/**
 * Implements UpdateDialog.UpdateListener; onUpdateRequested and onCloseRequested below are its
 * callbacks.
 */
class AboutFragment : AccountMenuFragment(R.layout.fragment_about), UpdateDialog.UpdateListener {
    /**
     * The delegate turns the fragment's root view into FragmentAboutBinding through
     * AboutFragmentBinder.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentAboutBinding> =
        viewBinding(AboutFragmentBinder)
    private val binding: FragmentAboutBinding by bindingDelegate

    /**
     * Built lazily because the constructor calls requireActivity(), which throws if the fragment
     * is not attached. Only the download fallback in onUpdateRequested reads it, so visits that
     * never reach that path never create it.
     */
    private val downloadViewLazy: Lazy<UpdateDownloadController> =
        lazy {
            UpdateDownloadController(
                requireActivity(), false,
                translations,
                persistentData,
            )
        }
    private val downloadView: UpdateDownloadController by downloadViewLazy

    override val titleKey: String = KEY_TITLE_ABOUT

    override val webMessageSource: Nothing?
        get() = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a view recreated after returning from the back stack
        // reports the screen again.
        Analytics.trackScreen(activity, "about")

        // One listener serves the six buttons below, and handleClick tells them apart by view id.
        // The terms and regulatory buttons get their own lambdas instead.
        val clickHandler: View.OnClickListener = createClickListener()

        binding.apply {
            // set click listeners
            buttonCheckUpdate.setOnClickListener(clickHandler)
            buttonTutorial.setOnClickListener(clickHandler)
            buttonContactUs.setOnClickListener(clickHandler)
            buttonMoreApps.setOnClickListener(clickHandler)
            buttonSendLog.setOnClickListener(clickHandler)
            buttonOpenSource.setOnClickListener(clickHandler)

            // The two literal values are passed as format arguments to the KEY_VERSION
            // translation, and that translation decides how they appear.
            versionLabel.text =
                translations.getFormattedTranslation(
                    KEY_VERSION,
                    "3.40.1",
                    19700,
                )

            // set translations to widgets
            appText.text = translations.getTranslation(KEY_ABOUT)
            copyright.text = translations.getTranslation(KEY_COPYRIGHT)
            buttonCheckUpdate.text = translations.getTranslation(KEY_CHECK_UPDATE)
            buttonTutorial.text = translations.getTranslation("tutorial.about.show")
            buttonContactUs.text = translations.getTranslation(KEY_CONTACT_US)
            buttonMoreApps.text = translations.getTranslation(KEY_MORE_APPS)
            buttonSendLog.text = translations.getTranslation(KEY_SEND_LOG)
            buttonOpenSource.text = translations.getTranslation(KEY_OPEN_SOURCE)

            // set black banner for about screen
            (activity as? SingleNavigationActivity)?.setBannerBackgroundColor(Color.BLACK)

            // get and setup external urls
            val externalUrls = ConfigurationHolder.configuration?.getExternalUrl("termsAndConditions").appendUtmParams()
            // When the result is null or empty, the terms button and its delimiter are hidden.
            // Otherwise the button gets its label and opens the link externally.
            if (externalUrls.isNullOrEmpty()) {
                buttonTerms.visibility = View.GONE
                delimiterTerms.visibility = View.GONE
            } else {
                buttonTerms.apply {
                    text = translations.getTranslation(KEY_TERMS)
                    setOnClickListener {
                        openUri(externalUrls, it)
                    }
                }
            }
            val regulatoryUrl = ConfigurationHolder.configuration?.getExternalUrl("regulatory").appendUtmParams()
            // This works the opposite way to terms. The button and delimiter are touched only when
            // a non-empty URL exists, and then both are made visible.
            if (!regulatoryUrl.isNullOrEmpty()) {
                buttonRegulatory.apply {
                    text = translations.getTranslation(KEY_REGULATORY)
                    setOnClickListener { openUrl(regulatoryUrl, it) }
                    visibility = View.VISIBLE
                }
                delimiterRegulatory.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so it is reapplied after returning from other
        // screens.
        setChatScreen(ScreenName.ABOUT)
    }

    /**
     * Overridden so that this call only scrolls the content back to the top.
     */
    override fun popBackStack() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override val ticketKind: TicketKind?
        get() = null

    /**
     * Routes taps from the shared listener. Ids not listed here, including terms and regulatory,
     * do nothing.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.button_checkUpdate -> checkForUpdate()
            R.id.button_tutorial -> TutorialManager(requireContext()).showWrapperDialog()
            R.id.button_contactUs -> {
                navigate(ContactUsFragment.create())
            }

            R.id.button_moreApps -> {
                // Unlike the terms link, only null is checked here, so an empty string still
                // reaches Uri.parse and startActivitySafely.
                val url = ConfigurationHolder.configuration?.getExternalUrl("moreApps").appendUtmParams()
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivitySafely(intent)
                }
            }

            R.id.button_openSource -> {
                navigate(OSAcknowledgementFragment.newInstance())
            }

            R.id.button_sendLog -> {
                val sendLog: SendLogDialog = SendLogDialog.createInstance()
                // Shown on childFragmentManager under its own tag.
                sendLog.show(childFragmentManager, DIALOG_SEND_LOG)
            }
        }
    }

    /**
     * Parses the terms link and hands it to Navigation.openExternalUri with requireContext(),
     * which throws if the fragment is detached when the tap arrives.
     */
    private fun openUri(
        uri: String,
        view: View?,
    ) {
        val parsed = Uri.parse(uri)
        if (parsed != null) Navigation.openExternalUri(requireContext(), parsed)
    }

    /**
     * Same steps as openUri, used by the regulatory button.
     */
    private fun openUrl(
        url: String,
        view: View?,
    ) {
        val parsed = Uri.parse(url)
        if (parsed != null) Navigation.openExternalUri(requireContext(), parsed)
    }

    /**
     * Fetches CmsService from Koin on each check and requests version info for the current
     * nickname. Data, HTTP errors and exceptions all end in showUpdateDialog, and failures pass
     * null so the user sees the failure toast.
     */
    private fun checkForUpdate() {
        val cmsService = get<CmsService>()
        cmsService.getVersion(
            userViewModel.nickname,
            object : ResponseCallback<AppUpdateInfo>() {
                // A successful call with a null body also leads to the failure toast.
                override fun onData(data: AppUpdateInfo?) {
                    showUpdateDialog(data)
                }

                override fun onError(
                    code: Int,
                    errorResponse: ResponseBody?,
                    message: String,
                ) {
                    showUpdateDialog(null)
                }

                override fun onException(
                    call: Call<AppUpdateInfo>?,
                    t: Throwable,
                ) {
                    showUpdateDialog(null)
                }
            },
        )
    }

    /**
     * The order of checks matters: mandatory wins over optional, and the unsupported-OS alert
     * appears only when no update is offered. For example, with isUpdate false, supportedOsVersion
     * 28 and a device on API 26, 26 < 28 shows the alert. With supportedOsVersion null the bound
     * becomes 0, the check is false, and the no-update dialog is shown.
     */
    private fun showUpdateDialog(data: AppUpdateInfo?) {
        // inform user that check for update failed
        if (data == null) {
            // The toast needs only a context, so it comes before the isAdded check and is skipped
            // only when no context exists.
            context?.let {
                FtnToast
                    .create(
                        it,
                        translations.getTranslation(KEY_VERSION_CHECK_FAILED),
                    ).show()
            }
            return
        }
        // The dialogs below use childFragmentManager or requireActivity, so a response that
        // arrives after the fragment was removed is dropped here.
        if (!isAdded) return

        if (data.isMandatoryUpdate) {
            val dialog =
                UpdateDialog.create(
                    noUpdateFound = false,
                    mandatory = true,
                    changeLog = data.description,
                    version = data.actualVersion,
                    updateUrl = data.url,
                )
            dialog.show(childFragmentManager, DIALOG_FORCE_UPDATE)
            // Made non-cancelable so that back press or an outside touch cannot dismiss a
            // mandatory update.
            dialog.isCancelable = false
        } else if (data.isUpdate) {
            val dialog =
                UpdateDialog.create(
                    noUpdateFound = false,
                    mandatory = false,
                    changeLog = data.description,
                    version = data.actualVersion,
                    updateUrl = data.url,
                )
            dialog.show(childFragmentManager, DIALOG_OPTIONAL_UPDATE)
        } else if (Build.VERSION.SDK_INT < (data.supportedOsVersion ?: 0)) {
            // A plain alert is used here instead of UpdateDialog, and its close button has no
            // listener, so closing it never reaches onUpdateRequested or onCloseRequested.
            val builder =
                FtnAlertDialog
                    .Builder(
                        requireActivity(),
                        R.style.BaseDialog,
                    )
            builder
                .setTitle(translations.getTranslation(KEY_DIALOG_TITLE_UPDATE))
                .setMessage(translations.getTranslation(KEY_UNSUPPORTED_OS))
                .setNegativeButton(translations.getTranslation(KEY_DIALOG_ABOUT_CLOSE), null)
                .create()
            builder.show()
        } else {
            // The no-update dialog still receives the current version and URL, but no change log.
            val dialog =
                UpdateDialog.create(
                    noUpdateFound = true,
                    mandatory = false,
                    changeLog = null,
                    version = data.actualVersion,
                    updateUrl = data.url,
                )
            dialog.show(childFragmentManager, DIALOG_NO_UPDATE)
        }
    }

    private fun createClickListener() = View.OnClickListener { v -> handleClick(v) }

    /**
     * Callback to send to [UpdateDialog] when users clicks on update button.
     *
     * @param dialog dialog requesting update.
     */
    override fun onUpdateRequested(
        dialog: DialogFragment,
        updateUrl: String?,
    ) {
        // prefer the store app page when one is available
        when {
            // context ?: return leaves the whole method without doing anything when the fragment
            // has no context.
            PlayStoreHelper.isSupported() -> PlayStoreHelper.openAppPage(context = context ?: return)
            AppGalleryHelper.isAvailableInPoland() -> AppGalleryHelper.openAppPage(context = context ?: return)
            else ->
                if (updateUrl != null) {
                    downloadView.startDownload(updateUrl)
                } else {
                    downloadView.showErrorDialog(translations.getTranslation(KEY_DOWNLOAD_FAILED))
                }
        }
    }

    /**
     * Closing the update dialog is only logged under TAG.
     */
    override fun onCloseRequested(dialog: DialogFragment) {
        FileLogger.info(TAG, "CANCEL CLICKED")
    }

    /**
     * This named companion holds the translation keys, the dialog tags used on
     * childFragmentManager and the creation entry point.
     */
    companion object Factory {
        private const val TAG: String = "APPLICATION UPDATE"

        private const val KEY_TITLE_ABOUT: String = "about.title"
        private const val KEY_COPYRIGHT: String = "about.copyright"
        private const val KEY_CHECK_UPDATE: String = "about.button.check.update"
        private const val KEY_CONTACT_US: String = "about.button.contact.us"
        private const val KEY_ABOUT: String = "about.app.text"
        private const val KEY_VERSION: String = "navigation.version"
        private const val KEY_TERMS: String = "about.terms"
        private const val KEY_MORE_APPS: String = "about.button.more.apps"
        private const val KEY_OPEN_SOURCE: String = "opensource.acknowledgements"
        private const val KEY_SEND_LOG: String = "about.send.log"
        private const val KEY_REGULATORY: String = "about.regulatory"
        private const val KEY_VERSION_CHECK_FAILED: String = "about.version.failed"
        private const val KEY_UNSUPPORTED_OS: String = "general.unsupportedOS.message"
        private const val KEY_DIALOG_TITLE_UPDATE = "about.dialog.update.title"
        private const val KEY_DIALOG_ABOUT_CLOSE = "about.dialog.close"
        private const val KEY_DOWNLOAD_FAILED = "progress.download.failed"

        private const val DIALOG_FORCE_UPDATE: String = "dialogForceUpdate"
        private const val DIALOG_OPTIONAL_UPDATE: String = "dialogOptionalUpdate"
        private const val DIALOG_NO_UPDATE: String = "dialogNoUpdate"
        private const val DIALOG_SEND_LOG: String = "dialogSendLog"

        /**
         * Takes no arguments, because the fragment reads its data from translations, configuration
         * and Koin at runtime.
         */
        fun createFragment(): AboutFragment = AboutFragment()
    }
}
