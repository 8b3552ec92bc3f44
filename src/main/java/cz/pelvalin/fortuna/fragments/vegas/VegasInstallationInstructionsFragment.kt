/*
 * Shows translated installation instructions for the Vegas app and, when the button is pressed,
 * starts a download through VegasViewModel, then reacts to each download state the view model
 * emits. Progress shows a dialog with the current value, and an error dismisses it, shows a
 * message and resets the state. Success resets the state, finishes the hosting activity and hands
 * the downloaded file to UpdateManager for installation. On Android 11 and newer, if the app may
 * not install packages, it stores the file's URI in PersistentData and opens the unknown-sources
 * settings screen instead of installing.
 */
package cz.pelvalin.fortuna.fragments.vegas

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.databinding.FragmentVegasInstallationBinding
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.VegasDownloadRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.update.UpdateManager
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.dialog.DialogHelper
import app.logging.FileLogger
import melnotro.viewmodel.VegasViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class VegasInstallationInstructionsFragment : AccountMenuFragment(R.layout.fragment_vegas_installation) {
    private val viewModel: VegasViewModel by viewModel()
    /**
     * The same DialogHelper instance is used to show and to dismiss dialogs across all state
     * emissions.
     */
    private val installer = DialogHelper()

    override val titleKey: String? get() = "crosssell.vegas.install.title"
    override var ticketKind: TicketKind? = null

    private val binding by viewBinding(FragmentVegasInstallationBinding::bind)

    override var webMessageSource: Nothing? = null

    /**
     * Search is made visible only when the host is a NavigationActivity; other hosts are left
     * unchanged.
     */
    override fun onStart() {
        super.onStart()
        (activity as? NavigationActivity<*>)?.setSearchVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            header.text = translations.translate("crosssell.vegas.install.header")
            instructions.text = translations.translate("crosssell.vegas.install.instructions")
            downloadInfo.text = translations.translate("crosssell.vegas.info.download")
            version.text = translations.translate("crosssell.vegas.install.version")
            footer.text = translations.translate("crosssell.vegas.install.footer")

            installButton.setOnClickListener(::onInstallClick)
        }

        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadState.collect { state ->
                when (state) {
                    is VegasDownloadRepository.DownloadState.Progress -> {
                        // If the fragment has no context, this progress emission is skipped, but
                        // collection continues with later states.
                        val context = context ?: return@collect
                        installer.showProgressDialog(context, state.progress, translations)
                    }
                    is VegasDownloadRepository.DownloadState.Success -> {
                        Analytics.trackVegasDownloadFinished(true)
                        installer.dismissProgressDialog()
                        // The state is reset before the activity check, so it happens even when
                        // the fragment has no activity and the rest of the branch is skipped.
                        viewModel.resetState()
                        val act = activity ?: return@collect
                        act.setResult(Activity.RESULT_OK)
                        val uri = UpdateManager.toInstallableUri(act, state.fileUri)
                        // finish() only schedules the close, so act can still be used for the
                        // permission check, the settings intent and the install call below.
                        act.finish()
                        // From Android 11 on, installing needs the unknown app sources permission
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!act.packageManager.canRequestPackageInstalls()) {
                                // The URI is saved only when permission is missing. The null
                                // branch below clears any previously saved value when permission
                                // is already granted.
                                get<PersistentData>().setVegasApkUri(uri?.toString())
                                val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                                intent.data = Uri.fromParts("package", act.packageName, null)
                                try {
                                    startActivity(intent) // Redirect the user to give permission
                                    // Returning here skips installApk, because the user is still
                                    // on the settings screen.
                                    return@collect
                                } catch (e: ActivityNotFoundException) {
                                    FileLogger.logError(
                                        "EXCEPTION",
                                        "Redirecting to UNKNOWN APP SOURCES settings failed",
                                        e,
                                    )
                                }
                            } else {
                                get<PersistentData>().setVegasApkUri(null)
                            }
                        }
                        // permission granted, not needed, or the settings screen could not be opened
                        UpdateManager.installApk(act, uri, false)
                    }
                    is VegasDownloadRepository.DownloadState.Error -> {
                        Analytics.trackVegasDownloadFinished(false)
                        installer.dismissProgressDialog()
                        // The error message appears only while the fragment has a context, but the
                        // state reset below runs either way.
                        context?.let { ctx ->
                            installer.showMessageDialog(
                                ctx,
                                translations.translate("crosssell.vegas.downloading.error"),
                                translations,
                            )
                        }
                        viewModel.resetState()
                    }
                    else -> installer.dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The parameter is unused, but it matches the click-listener signature, so the method can be
     * passed as a function reference.
     */
    private fun onInstallClick(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.startDownload()
        Analytics.trackEvent("vegas_download_started")
    }
}
